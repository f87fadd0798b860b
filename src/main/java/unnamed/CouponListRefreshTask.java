/*
 * Posted by CouponPageLoadTask when the merged coupon list is non-empty; it asks the activity to
 * redraw its list.
 */
package unnamed;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 刷新展示
 */
final class CouponListRefreshTask implements java.lang.Runnable
{
    private CouponPageLoadTask parent;

    CouponListRefreshTask(CouponPageLoadTask task)
    {
        this.parent = task;
    }

    public final void run()
    {
        MyCouponActivity.refreshList(this.parent.activity);
    }
}
