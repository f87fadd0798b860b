/*
 * Groups the views of one cart row, so a recycled row can be rebound without finding its views
 * again. The constructor takes the cart view but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopCartView;

public final class CartItemViewHolder
{

	ImageView badge;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView icon;
	TextView titleView;
	TextView priceView;
	TextView subtitleView;
	TextView statusView;
	TextView extraView;
	TextView actionView;
	TextView buyerView;

	CartItemViewHolder(WeShopCartView view)
	{
	}
}
