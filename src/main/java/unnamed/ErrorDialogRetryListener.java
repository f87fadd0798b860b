/*
 * Retry-button handler of the grid error dialog: it shows the grid's loading dialog again and
 * reruns the grid's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.CListGridView;

final class ErrorDialogRetryListener
  implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask errorTask;

  ErrorDialogRetryListener(GridErrorDialogTask errorTask)
  {
    this.errorTask = errorTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getLoadingDialog(this.errorTask.task.view).show();
    // The load does network work, so it runs off the UI thread; GridLoadTask posts its outcome
    // back to the UI handler.
    new Thread(CListGridView.getLoadTask(this.errorTask.task.view)).start();
  }
}
