package unnamed;

import android.content.DialogInterface;

/**
 * OK of a page's alert in the web app: closes it.
 */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the listener holds no state.
	 */
	JsAlertOkListener(HtmlModeChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
