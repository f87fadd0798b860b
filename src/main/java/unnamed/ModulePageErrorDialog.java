package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.view.ModulePageView;

/**
 * Shows the load exception's message, with retry and exit buttons.
 */
final class ModulePageErrorDialog
  implements Runnable
{
  final ModulePageLoader owner;
  private Exception error;

  ModulePageErrorDialog(ModulePageLoader paramModulePageLoader, Exception paramException)
  {
    this.owner = paramModulePageLoader;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // Retry reloads in the background; exit closes the activity.
    new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageErrorRetryListener(this)).setNegativeButton(2131165275, new ModulePageErrorExitListener(this)).show();
  }
}
