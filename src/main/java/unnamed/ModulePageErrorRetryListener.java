package unnamed;

import android.content.DialogInterface;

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
    new ModulePageRetryCallback(this.owner.owner.view).onClick();
  }
}
