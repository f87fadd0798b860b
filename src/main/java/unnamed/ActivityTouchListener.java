/*
 * Reports each touch on the attached view to the activity's onContentTouched callback without
 * consuming it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;

public final class ActivityTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public ActivityTouchListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.onContentTouched();
    // False leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
