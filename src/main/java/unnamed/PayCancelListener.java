package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of the dialog shown when the UnionPay plugin could not start: closes the dialog, and
 * the pay list stays for another way to pay.
 */
public final class PayCancelListener implements DialogInterface.OnClickListener {
	public PayCancelListener(PayAsyncTask payTask) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the dialog closes, so the pay list stays for another way to pay.
		dialog.dismiss();
	}
}
