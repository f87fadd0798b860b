package unnamed;

import android.content.DialogInterface;

/**
 * Closes the user-information dialog without doing anything ("cancel" or "later").
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener parent) {
	}

	/**
	 * Only dismisses; no logout or other state change happens.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
