package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * Detail button on full type 2 rows; calls the same rejectCoupon with the coupon's log id.
 */
final class ShopCouponDetailListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    ShopCouponDetailListener(CouponAdapter adapter, CouponItem coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.id);
    }
}
