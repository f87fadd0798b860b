package unnamed;

import cn.ralrotra.client3451158.view.ContentShowView;

/**
 * Shows a page of the article viewer's history again: a direct page in the web view, any other
 * from page 1 through the server (run on a worker thread).
 */
public final class HistoryLoadRunnable implements Runnable {
	private final ContentShowView contentView;
	private final HistoryEntry entry;

	public HistoryLoadRunnable(ContentShowView contentView, HistoryEntry entry) {
		this.contentView = contentView;
		this.entry = entry;
	}

	@Override
	public final void run() {
		if (entry.direct) {
			contentView.mHandler.post(new Runnable() {
				public void run() {
					contentView.progressDialog.dismiss();
					contentView.webView.loadUrl(entry.url);
				}
			});
			return;
		}
		contentView.url = entry.url;
		contentView.CurrentPage = 1;
		contentView.Refresh = entry.refresh ? "1" : "0";
		contentView.loadContent.run();
	}
}
