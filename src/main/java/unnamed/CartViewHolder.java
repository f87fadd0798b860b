/*
 * Caches the views of one cart row. A shop row fills nameView, priceView, messageInput and
 * messageWatcher, a product row fills the rest, and CartAdapter tells the two apart by which
 * fields are null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartViewHolder {
    TextView nameView;
    TextView priceView;
    EditText messageInput;
    CartInputTextWatcher messageWatcher;
    TextView titleView;

    RelativeLayout discountLayout;
    RelativeLayout promoLayout;
    LinearLayout actionLayout;
    TextView tagView;
    TextView remarkView;

    TextView goodsPriceView;
    TextView discountText;
    TextView originalPriceView;
    TextView promoText;
    TextView quantityView;
    
    CartViewHolder(WeShopOrderCartView view) {
    }
}
