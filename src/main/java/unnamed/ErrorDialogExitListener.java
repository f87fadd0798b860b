/*
 * Exit-button handler of the grid error dialog: it finishes the activity that hosts the grid,
 * reaching the grid view through the error task and then its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.CListGridView;

final class ErrorDialogExitListener
  implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask errorTask;

  ErrorDialogExitListener(GridErrorDialogTask errorTask)
  {
    this.errorTask = errorTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getActivity(this.errorTask.task.view).finish();
  }
}
