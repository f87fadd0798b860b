package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListGridView;

/**
 * Error dialog for a failed load, showing the exception's own message. It offers a retry or leaves
 * the screen.
 */
final class GridErrorDialogTask
  implements Runnable
{
  final GridLoadTask task;
  private Exception error;

  GridErrorDialogTask(GridLoadTask paramGridLoadTask, Exception paramException)
  {
    this.task = paramGridLoadTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    AlertDialog.Builder localBuilder;
    // Any failure while building or showing the dialog is dropped, and then no dialog appears.
    try
    {
      localBuilder = new AlertDialog.Builder(CListGridView.getActivity(this.task.view));
      localBuilder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error);
      localBuilder.setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorDialogRetryListener(this));
      localBuilder.setNegativeButton(R.string.dialog_exit, new ErrorDialogExitListener(this));
      localBuilder.show();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
