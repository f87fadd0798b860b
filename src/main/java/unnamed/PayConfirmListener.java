package unnamed;

import android.content.DialogInterface;

/**
 * "Refresh" of the dialog shown when the UnionPay plugin could not start: tries the payment again.
 */
public final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PayAsyncTask task;

	public PayConfirmListener(PayAsyncTask payTask) {
		this.task = payTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Starts the whole payment again with the pay type chosen before.
		this.task.activity.pay(this.task.activity.payType);
	}
}
