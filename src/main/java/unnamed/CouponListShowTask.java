/*
 * Posted by CouponListLoadTask once coupons exist. It makes the list visible, hides the empty view
 * and sets a new CouponAdapter over the activity's current coupons, so each run replaces any
 * earlier adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 展示条目
 */
final class CouponListShowTask implements java.lang.Runnable
{
    private CouponListLoadTask parent;

    CouponListShowTask(CouponListLoadTask task)
    {
        this.parent = task;
    }

    public final void run()
    {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getListView(this.parent.activity).setAdapter(new CouponAdapter(this.parent.activity, MyCouponActivity.getContext(this.parent.activity), MyCouponActivity.getCoupons(this.parent.activity)));
    }
}
