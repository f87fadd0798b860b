package unnamed;

import android.view.View;

/**
 * The options menu's "check for updates" row: asks the server on a worker thread.
 */
final class CheckUpdateListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	CheckUpdateListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// Each tap starts a separate thread, so repeated taps run several checks.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
