package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Cancel of a download question: closes it, nothing is downloaded.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; cancelling only closes the question.
	 */
	public DownloadCancelListener(DownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
