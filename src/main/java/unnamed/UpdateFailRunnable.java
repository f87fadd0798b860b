package unnamed;

/**
 * No update (or the server refused): shows the server's message.
 */
final class UpdateFailRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResult result;

	UpdateFailRunnable(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		// The server's own message is shown, with its status passed along too.
		Dialogs.showMessage(task.parent.adapter.activity, result.status.message, result.status);
	}
}
