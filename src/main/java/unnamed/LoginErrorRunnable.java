package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;

/**
 * The passport login failed on the network or the answer: says so.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginRequestTask task;
	private Exception error;

	LoginErrorRunnable(LoginRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public void run() {
		// The cause goes only to the log; the user sees the generic network error.
		ApiClient.logError("Login", "login failed", error);
		Toast.makeText(task.owner.owner.activity, R.string.net_error, Toast.LENGTH_SHORT).show();
	}
}
