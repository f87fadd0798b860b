package unnamed;

import android.content.DialogInterface;

/**
 * Shows progress, then starts the loader thread (PersonDetailClickCallback). A running load makes the loader skip this retry.
 */
final class PersonDetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog owner;

  PersonDetailErrorRetryListener(PersonDetailErrorDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new PersonDetailClickCallback(this.owner.loader.view).onClick();
  }
}
