package unnamed;

import cn.ralrotra.client3451158.R;

/**
 * The server does not have the orders as paid (or did not answer): closes the check dialog and
 * says so; the pay screen stays.
 */
final class PayCheckFailTask implements Runnable {
	private PayCheckTask parent;

	PayCheckFailTask(PayCheckTask parent2) {
		this.parent = parent2;
	}

	@Override
	public final void run() {
		// Closes the check dialog first, then shows the alert. Must run on the UI thread.
		this.parent.dialog.dismiss();
		ApiClient.showAlert(this.parent.parent.activity, this.parent.parent.activity.getString(R.string.popup_title),
				this.parent.parent.activity.getString(R.string.weshop_paycheck_failed), R.drawable.alert_warning);
	}
}
