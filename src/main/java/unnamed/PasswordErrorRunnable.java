package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;

/**
 * The password change failed on the network or the answer: says so.
 */
final class PasswordErrorRunnable implements Runnable {
	private ChangePasswordRequestTask task;
	private Exception error;

	PasswordErrorRunnable(ChangePasswordRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	/**
	 * Must run on the UI thread for the toast. The cause is only logged, and the user sees the
	 * generic network message.
	 */
	public void run() {
		ApiClient.logError("ChangePassword", "password change failed", error);
		Toast.makeText(task.owner.owner.activity, R.string.net_error, Toast.LENGTH_SHORT).show();
	}
}
