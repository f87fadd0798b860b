package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the web app's leave question: stays.
 */
final class WebAppLeaveCancelListener implements DialogInterface.OnClickListener {
	WebAppLeaveCancelListener(HtmlModeTouchListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the question closes; the web app stays open.
		dialog.dismiss();
	}
}
