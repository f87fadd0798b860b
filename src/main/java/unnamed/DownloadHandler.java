/*
 * Download listener that asks the user to confirm before a download starts. Each onDownloadStart
 * shows an alert on the current activity. Its OK button hands the URL to DownloadConfirmListener
 * and its cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.InnerWebView;

//download
public final class DownloadHandler implements DownloadListener {
	/**
	 * The web view argument is not kept, because the dialog is attached to
	 * MyApplication.currentActivity instead.
	 */
	public DownloadHandler(InnerWebView innerWebView) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,String contentDisposition, String mimetype,
			long contentLength) {
		(new AlertDialog.Builder(MyApplication.currentActivity))
				.setIcon(R.drawable.ic_dialog_alert)
				.setTitle(R.string.hint)
				.setMessage(R.string.confirm_download)
				.setPositiveButton(R.string.button_ok,
						new DownloadConfirmListener(DownloadHandler.this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelListener(DownloadHandler.this))
				.show();
	}
}
