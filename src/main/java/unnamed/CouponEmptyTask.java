/*
 * Posted by CouponListLoadTask when the server returns no coupons. It switches the screen to the
 * empty layout by hiding the list view and showing the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 展示空布局
 */
final class CouponEmptyTask implements java.lang.Runnable
{
    private CouponListLoadTask parent;

    CouponEmptyTask(CouponListLoadTask task)
    {
        this.parent = task;
    }

    public final void run()
    {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
    }
}
