/*
 * Handles the exit dialog opened from the stop button. It reaches the activity through the
 * listener chain, sets its result to RESULT_OK and calls the application's exit routine.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.MyApplication;

final class StopExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private StopButtonListener parent;

  StopExitConfirmListener(StopButtonListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.owner.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exit();
    // Ends the whole process, so nothing after this runs.
    System.exit(0);
  }
}
