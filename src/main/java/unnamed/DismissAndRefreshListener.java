/*
 * Closes the given dialog and then reloads the coupon screen, so one click removes the dialog and
 * shows fresh coupon data.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

public final class DismissAndRefreshListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;
	public DismissAndRefreshListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	public final void onClick(View v) {
		dialog.dismiss();
		MyCouponActivity.refresh(activity);
	}
}
