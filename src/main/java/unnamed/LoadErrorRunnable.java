/*
 * Builds the error dialog from the failed task's ContentShowView, using the exception's message as
 * its text. Retry shows the view's progress dialog again and reruns view.loadContent. Exit
 * finishes the view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ContentShowView;

/**
 * Posted when an article page could not be loaded: the error, with retry and exit.
 */
public final class LoadErrorRunnable implements Runnable {
	private final LoadContentTask task;
	private final Exception error;

	public LoadErrorRunnable(LoadContentTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		final ContentShowView view = task.contentView;
		new AlertDialog.Builder(view.context).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error).setMessage(error.getMessage())
				.setPositiveButton(R.string.dialog_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.progressDialog.show();
						// The load runs on a new background thread, not on the UI thread that runs
						// this click; each retry starts another thread.
						new Thread(view.loadContent).start();
					}
				}).setNegativeButton(R.string.dialog_exit, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.context.finish();
					}
				}).show();
	}
}
