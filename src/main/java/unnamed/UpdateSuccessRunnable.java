/*
 * Shows a dialog titled with the update option and the given text as its message. The download
 * button opens the url with ACTION_VIEW, which hands the address to whatever app handles it, and
 * cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

/**
 * A newer package exists: shows its description and offers to download it from its address.
 */
final class UpdateSuccessRunnable implements Runnable {
	private UpdateCheckTask task;
	private String text;
	private String url;

	UpdateSuccessRunnable(UpdateCheckTask task, String text, String url) {
		this.task = task;
		this.text = text;
		this.url = url;
	}

	public void run() {
		// Declared final so the anonymous listener below can reach it.
		final OptionListActivity activity = task.parent.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.option_update).setMessage(text)
				.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.popup_cancel, null).show();
	}
}
