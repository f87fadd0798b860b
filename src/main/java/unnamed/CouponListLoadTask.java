/*
 * Fetches the user's whole coupon list in one blocking request and shows it through the activity's
 * handler. On a successful status it stores the coupons in the activity. It then posts
 * CouponListShowTask if at least one coupon exists and CouponEmptyTask otherwise, including when
 * the list is null.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 加载优惠券列表的一个任务
 */
public final class CouponListLoadTask implements Runnable
{
    final MyCouponActivity activity;

    public CouponListLoadTask(MyCouponActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + UrlBuilder.getCommonParams(context);
            CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
            // A failed status or any exception posts nothing, so the screen keeps the views it
            // already shows.
            if (response.status.success)
            {
                MyCouponActivity.setCoupons(this.activity, response.coupons);
                if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
                    MyCouponActivity.getHandler(this.activity).post(new CouponListShowTask(this));
                else
                    MyCouponActivity.getHandler(this.activity).post(new CouponEmptyTask(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
