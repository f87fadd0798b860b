/*
 * Opens the coupon dialog for one cart item when its coupon area is tapped. It passes the item's
 * group id, along with that group's promotion and coupon lists taken from the adapter's cart view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

final class CartItemClickListener
        implements View.OnClickListener {
    private CartAdapter adapter;
    private CartItem item;

    CartItemClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        WeShopOrderCartView.showCouponDialog(this.adapter.cartView, this.item.groupId, this.adapter.cartView.promotionMap.get(Integer.valueOf(this.item.groupId)), this.adapter.cartView.couponMap.get(Integer.valueOf(this.item.groupId)));
    }
}
