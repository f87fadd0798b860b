package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3451158.R;

/**
 * Asks before a download that the web app starts; OK hands the URL to the system.
 */
final class HtmlModeDownloadListener implements DownloadListener {
	private final HtmlModeInitTask owner;

	HtmlModeDownloadListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL goes on; the user agent, disposition, MIME type and length are not used.
		// Nothing downloads until OK.
		new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error).setMessage(R.string.confirm_download).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.button_cancel, new DownloadCancelListener(this)).show();
	}
}
