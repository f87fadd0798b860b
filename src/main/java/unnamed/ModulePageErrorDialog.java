/*
 * A Runnable that ModulePageLoader posts to the view's error handler after a load throws. It shows
 * the exception message with a retry button that loads the page again and an exit button that
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ModulePageView;

final class ModulePageErrorDialog
  implements Runnable
{
  /**
   * Package visible so that the retry and exit listeners can reach the page view through
   * loader.view.
   */
  final ModulePageLoader owner;
  private Exception error;

  ModulePageErrorDialog(ModulePageLoader loader, Exception error)
  {
    this.owner = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Runs on the error handler's thread and uses the exception message as the dialog body.
    new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.page_exit, new ModulePageErrorExitListener(this)).show();
  }
}
