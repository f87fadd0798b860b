package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ModulePageView;

/**
 * Shows progress, then reloads on a new thread. The loader skips the retry if a load is already in
 * progress.
 */
final class ModulePageErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog owner;

  ModulePageErrorRetryListener(ModulePageErrorDialog paramModulePageErrorDialog)
  {
    this.owner = paramModulePageErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ModulePageView.getProgressDialog(this.owner.owner.view).show();
    new Thread(ModulePageView.getLoader(this.owner.owner.view)).start();
  }
}
