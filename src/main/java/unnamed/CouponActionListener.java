package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * Use button on full type 1 and 3 rows; passes the coupon's log id to MyCouponActivity.acceptCoupon.
 */
final class CouponActionListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponItem coupon;

    CouponActionListener(CouponAdapter adapter, CouponItem coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.id);
    }
}
