package unnamed;

import android.widget.Toast;

/**
 * The passport login was refused: shows the server's message; the login screen stays open.
 */
final class LoginFailedRunnable implements Runnable {
	private LoginRequestTask task;
	private LoginResult result;

	LoginFailedRunnable(LoginRequestTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		// The message is the server's own text, shown as it came.
		Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
