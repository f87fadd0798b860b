package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;

public final class ActivityTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public ActivityTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.onContentTouched();
    return false;
  }
}
