package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * Detail button on full type 1 and 3 rows; passes the coupon's log id to
 * MyCouponActivity.rejectCoupon.
 */
final class CouponDetailListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    CouponDetailListener(CouponAdapter adapter, CouponItem coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.id);
    }
}
