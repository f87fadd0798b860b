package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * Use button on full type 2 rows; calls the same acceptCoupon with the coupon's log id.
 */
final class ShopCouponActionListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    ShopCouponActionListener(CouponAdapter adapter, CouponItem coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.id);
    }
}
