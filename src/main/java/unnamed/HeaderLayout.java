package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;

public final class HeaderLayout extends LinearLayout
{
  public View iconView;
  public TextView titleView;

  public HeaderLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903216, this);
    this.iconView = findViewById(2131362538);
    this.titleView = ((TextView)findViewById(2131362537));
  }
}
