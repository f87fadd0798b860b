/*
 * Holds one order row's views, looked up once by MyOrderAdapter and kept in the row's tag for
 * reuse; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

public final class OrderViewHolder
{
  TextView titleText;
  ImageView image;
  TextView priceText;
  TextView nameText;
  TextView dateText;
  TextView countText;
  TextView firstActionText;
  TextView secondActionText;

  OrderViewHolder(WeShopMyOrderView orderView)
  {
  }
}
