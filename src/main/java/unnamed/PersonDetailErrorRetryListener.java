package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

/**
 * Starts the loader thread, then shows progress. A running load makes the loader skip this retry.
 */
final class PersonDetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog owner;

  PersonDetailErrorRetryListener(PersonDetailErrorDialog paramPersonDetailErrorDialog)
  {
    this.owner = paramPersonDetailErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(PersonDetailPageView.getLoader(this.owner.loader.view)).start();
    PersonDetailPageView.getProgressDialog(this.owner.loader.view).show();
  }
}
