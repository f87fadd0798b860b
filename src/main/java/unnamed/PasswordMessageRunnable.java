/*
 * Carries the text to show; run on the UI thread, it toasts that text briefly on the activity
 * reached through task.owner.owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message about a password change.
 */
final class PasswordMessageRunnable implements Runnable {
	private ChangePasswordRequestTask task;
	private String message;

	PasswordMessageRunnable(ChangePasswordRequestTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
