package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3451158.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;
	public CouponHandler(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// What 1 is sent by the accept and reject tasks on success, and triggers a refresh.
			case 1: MyCouponActivity.refresh(activity); break;
		}
		super.handleMessage(msg);
	}
}
