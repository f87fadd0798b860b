/*
 * Runs on the UI thread after a grid load throws, and shows an error dialog with the exception
 * message, a retry button and an exit button. Both button listeners get this task so they can
 * reach the grid view through task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListGridView;

final class GridErrorDialogTask
  implements Runnable
{
  final GridLoadTask task;
  private Exception error;

  GridErrorDialogTask(GridLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    AlertDialog.Builder builder;
    // Any exception while building or showing the dialog is swallowed, and then no dialog appears.
    try
    {
      builder = new AlertDialog.Builder(CListGridView.getActivity(this.task.view));
      builder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error);
      builder.setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorDialogRetryListener(this));
      builder.setNegativeButton(R.string.dialog_exit, new ErrorDialogExitListener(this));
      builder.show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
