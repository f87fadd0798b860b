package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The cart's product list. Of it the sources hold only its row holder (CartItemViewHolder); nothing
 * opens it, and the checkout is WeShopOrderCartView.
 */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(Context context) {
		super(context);
	}
}
