package unnamed;

import cn.ralrotra.client3451158.R;

/**
 * The update check failed on the network or the answer: says so.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public void run() {
		ApiClient.logError("UpdateCheck", "update check failed", error);
		// The user sees only the generic network error; the exception goes to the log above.
		Dialogs.showMessage(task.parent.adapter.activity, task.parent.adapter.activity.getString(R.string.net_error), null);
	}
}
