/*
 * Exit button of the module page error dialog: it walks from the error dialog to its loader and
 * then to the view, and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ModulePageView;

final class ModulePageErrorExitListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog owner;

  ModulePageErrorExitListener(ModulePageErrorDialog errorDialog)
  {
    this.owner = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getActivity(this.owner.owner.view).finish();
  }
}
