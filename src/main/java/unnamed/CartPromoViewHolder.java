/*
 * Holds the single text view of a coupon row so it can be reused.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartPromoViewHolder {
    TextView titleView;

    CartPromoViewHolder(WeShopOrderCartView view) {
    }
}
