/*
 * Inflates the header layout and exposes its icon and title views as public fields for callers to
 * fill. The activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;

public final class HeaderLayout extends LinearLayout
{
  public View iconView;
  public TextView titleView;

  public HeaderLayout(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.header, this);
    this.iconView = findViewById(R.id.header_icon);
    this.titleView = ((TextView)findViewById(R.id.header_title));
  }
}
