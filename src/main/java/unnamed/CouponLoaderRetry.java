/*
 * Runnable with the same body as CouponLoader: each run calls MyCouponActivity.loadCoupons on the
 * stored activity.
 */
package unnamed;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 加载优惠券数据的另外一个任务
 */
public final class CouponLoaderRetry implements Runnable
{
    private MyCouponActivity activity = null;

    public CouponLoaderRetry(MyCouponActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        MyCouponActivity.loadCoupons(activity);
    }
}
