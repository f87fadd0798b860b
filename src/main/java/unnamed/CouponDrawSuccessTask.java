/*
 * Posted through the activity's handler by CouponDrawTask once the server reports success. It
 * closes the progress dialog, then hands the returned coupon to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 领取优惠券成功
 */
final class CouponDrawSuccessTask implements java.lang.Runnable
{
    private CouponDrawResponse result;
    private CouponDrawTask parent;

    CouponDrawSuccessTask(CouponDrawTask task, CouponDrawResponse response)
    {
        this.parent = task;
        this.result = response;
    }

    public final void run()
    {
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        MyCouponActivity.onCouponDrawn(this.parent.activity, this.result.coupon);
    }
}
