package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;

public final class ActivityIndexClickListenerB
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public ActivityIndexClickListenerB(BaseActivity paramBaseActivity, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.index = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.selectItem(this.index, true);
  }
}
