/*
 * On click, opens the dialer with the shop's phone number filled in; ACTION_DIAL only fills in the
 * number and does not place the call. An empty phone makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

public final class ShopDialClickListener
  implements View.OnClickListener
{
  private WeShopAroundDetailView view;
  private ShopInfo info;

  public ShopDialClickListener(WeShopAroundDetailView view, ShopInfo info)
  {
    this.view = view;
    this.info = info;
  }

  @Override
  public final void onClick(View v)
  {
    if (!this.info.phone.equals(""))
    {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.info.phone));
      // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
    }
  }
}
