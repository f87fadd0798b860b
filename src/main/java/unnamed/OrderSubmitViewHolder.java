/*
 * Holds the single text view of a coupon row so it can be reused.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder {
    TextView titleView;

    OrderSubmitViewHolder(WeShopOrderSubmitView view) {
    }
}
