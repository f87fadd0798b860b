/*
 * Accepts one coupon log by its id over HTTP and reports to the coupon screen's handler. It builds
 * the accept URL with the common parameters and reads the StatusInfo object from the JSON reply. A
 * successful status sends what 1 so the screen refreshes, any exception sends what 2, and an
 * unsuccessful status sends nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3451158.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			//执行HTTP请求
			ResponseStatus status = new ResponseStatus(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
					+"/weshop/coupon/WsAcceptCoupon.json"
					+"?logId="+logId
					+UrlBuilder.getCommonParams(context), 0, true, false).getJSONObject("StatusInfo"));
			//处理服务端响应
			if (status.success) {
				Message msg = new Message();
				msg.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(msg);
			}
		} catch (Exception e) {
			// Network or parse errors are printed, and message 2 shows the network error.
			e.printStackTrace();
			MyCouponActivity.getHandler(activity).sendEmptyMessage(2);
		}
	}
}
