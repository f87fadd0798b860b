/*
 * Posted by CouponPageLoadTask when the merged coupon list is null or empty. It hides the list
 * view and shows the empty-state view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 展示空页面
 */
final class CouponEmptyPageTask implements java.lang.Runnable
{
    private CouponPageLoadTask parent;

    CouponEmptyPageTask(CouponPageLoadTask task)
    {
        this.parent = task;
    }

    public final void run()
    {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
    }
}
