package unnamed;

import android.content.DialogInterface;

/**
 * OK of a page's alert in an embedded web view: closes it.
 */
final class WebAlertOkListener implements DialogInterface.OnClickListener {
	WebAlertOkListener(FileChooserChromeClient owner) {
	}

	/**
	 * Every button routed here only closes the alert; which is not read.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
