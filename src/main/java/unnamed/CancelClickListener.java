package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the web app's leave question: stays.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(HtmlModeTouchListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
