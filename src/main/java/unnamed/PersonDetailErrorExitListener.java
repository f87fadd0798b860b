/*
 * Exit button of the person detail error dialog: it finishes the activity, reached through the
 * dialog's loader and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

final class PersonDetailErrorExitListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog owner;

  PersonDetailErrorExitListener(PersonDetailErrorDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getActivity(this.owner.loader.view).finish();
  }
}
