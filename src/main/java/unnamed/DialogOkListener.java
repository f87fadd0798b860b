package unnamed;

import android.content.DialogInterface;

/**
 * OK of a page's alert on the nearby shop's web page: closes it.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the listener only closes the dialog.
	 */
	DialogOkListener(JsAlertChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
