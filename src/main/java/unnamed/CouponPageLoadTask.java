/*
 * Loads one page of the user's coupons, twenty per request, and merges it into the list held by
 * the activity. The page number is read from the activity, and the response is stored back in the
 * activity. When the response has page info, it overwrites the current page and page count, which
 * then set the list view's lastPage flag. Page 1 replaces the coupon list, later pages append to
 * it, and extra coupons go after. The result posts either a refresh or the empty-page task.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 加载分页優惠券數據集線程
 */
public final class CouponPageLoadTask implements Runnable
{
    final MyCouponActivity activity;

    public CouponPageLoadTask(MyCouponActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getContext(this.activity);
            int page = MyCouponActivity.getCurrentPage(this.activity);
            // Example: with current page 2 the query is ?&CurrentPage=2&PageSize=20, followed by
            // the common parameters.
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=20" + UrlBuilder.getCommonParams(context);
            MyCouponActivity.setPageResponse(this.activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
            if (MyCouponActivity.getPageResponse(this.activity).status.success)
            {
                // Without page info, the current page and page count keep their old values, and
                // those old values drive the last-page flag and the append-or-replace choice
                // below.
                if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null)
                {
                    MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
                    MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
                }
                // 到最后一页时不再加载更多
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
                    MyCouponActivity.getListView(this.activity).lastPage = true;
                else
                    MyCouponActivity.getListView(this.activity).lastPage = false;
                // Page 1, or any value below 2, replaces the list, so a fresh load drops old
                // entries; page 3 appends to what pages 1 and 2 left.
                if (MyCouponActivity.getCurrentPage(this.activity) > 1)
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
                else
                    MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
                if ((MyCouponActivity.getPageResponse(this.activity).extraCoupons != null) && (MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0))
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons);
                if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
                    MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshTask(this));
                else
                    MyCouponActivity.getHandler(this.activity).post(new CouponEmptyPageTask(this));
            }
        }
        catch (Exception e)
        {
            // A failed status or an exception posts no task, so the views stay as they were.
            e.printStackTrace();
        }
    }
}
