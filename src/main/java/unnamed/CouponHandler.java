package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client3451158.MyCouponActivity;
import cn.ralrotra.client3451158.R;

/**
 * Handles results from the coupon tasks on the looper of the thread that created it. What 1
 * reloads the coupon screen, and every message is then passed to the base handler.
 */
public final class CouponHandler extends Handler {
	private MyCouponActivity activity;
	public CouponHandler(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: MyCouponActivity.refresh(activity); break;
			// What 2 is sent by the same tasks when their request fails.
			case 2: Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show(); break;
		}
		super.handleMessage(msg);
	}
}
