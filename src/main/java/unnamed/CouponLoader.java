/*
 * Runnable wrapper whose every run calls MyCouponActivity.loadCoupons for the activity given at
 * construction.
 */
package unnamed;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 加载优惠券数据
 */
public final class CouponLoader implements Runnable
{
    private MyCouponActivity activity = null;

    public CouponLoader(MyCouponActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        MyCouponActivity.loadCoupons(this.activity);
    }
}
