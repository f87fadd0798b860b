/*
 * Sends the coupon code the user typed to the draw-coupon endpoint and routes the parsed reply
 * back through the activity's handler. The code is URL-encoded as UTF-8 into the key parameter,
 * and the response's status flag picks CouponDrawSuccessTask or CouponDrawFailTask. An exception
 * while building the URL, requesting or parsing yields a failure task without a response, so the
 * progress dialog is still closed.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 领取优惠券的请求任务
 */
public final class CouponDrawTask implements Runnable
{
    final MyCouponActivity activity;
    private String couponCode = null;

    public CouponDrawTask(MyCouponActivity activity, String couponCode)
    {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    /**
     * Runs on a worker thread. Posts either a success task or a failure task (without a response
     * when the request failed); both dismiss the progress dialog.
     */
    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getContext(this.activity);
            // Example: the code "A 1" becomes key=A+1 before the common parameters are appended.
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponCode, "UTF-8") + UrlBuilder.getCommonParams(context);
            CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
            if (response.status.success)
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessTask(this, response));
            else
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailTask(this, response));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailTask(this, null));
        }
    }
}
