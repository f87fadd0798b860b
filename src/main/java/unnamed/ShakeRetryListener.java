package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake error dialog, so that the user can shake again.
 */
final class ShakeRetryListener implements DialogInterface.OnClickListener {
	ShakeRetryListener(ShakeErrorDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only dismisses; the task passed in is not kept.
		dialog.dismiss();
	}
}
