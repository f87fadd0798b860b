/*
 * A Runnable that PersonDetailLoader posts on the view's UI handler after a load throws. It shows
 * the exception message with retry and exit buttons, whose listeners reach the page view through
 * the loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.PersonDetailPageView;

final class PersonDetailErrorDialog
  implements Runnable
{
  /**
   * Package visible so that the retry and exit listeners can reach the page view through
   * loader.view.
   */
  final PersonDetailLoader loader;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Any exception while building or showing the dialog is printed and dropped, so this runnable
    // never throws on the handler's thread.
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.dialog_exit, new PersonDetailErrorExitListener(this)).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
