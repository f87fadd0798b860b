package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The cart's product list, its rows held by CartItemViewHolder. Nothing opens it; the checkout is
 * WeShopOrderCartView.
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * The view starts with no children.
	 */
	public WeShopCartView(Context context) {
		super(context);
	}
}
