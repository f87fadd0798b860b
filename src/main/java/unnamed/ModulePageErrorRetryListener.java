/*
 * Retry button of the module page error dialog: it calls loadMore through ModulePageRetryCallback,
 * the same path a load-more click takes.
 */
package unnamed;

import android.content.DialogInterface;

final class ModulePageErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog owner;

  ModulePageErrorRetryListener(ModulePageErrorDialog errorDialog)
  {
    this.owner = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new ModulePageRetryCallback(this.owner.owner.view).onClick();
  }
}
