package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

/**
 * Exit button of the person detail error dialog; it finishes the activity.
 */
final class PersonDetailErrorExitListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog owner;

  PersonDetailErrorExitListener(PersonDetailErrorDialog paramPersonDetailErrorDialog)
  {
    this.owner = paramPersonDetailErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    PersonDetailPageView.getActivity(this.owner.loader.view).finish();
  }
}
