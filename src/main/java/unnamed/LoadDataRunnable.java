/*
 * Runnable that renders the content view's HTML in its web view with network images blocked.
 * InnerWebViewClient unblocks them once the page has finished.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {

	private ContentShowView contentView;
	
	public LoadDataRunnable(ContentShowView contentView) {
		this.contentView=contentView;
	}

	@Override
	public final void run() {
		try {
			contentView.webView
					.getSettings()
					.setBlockNetworkImage(
							true);
			ApiClient.logDebug("AppDebug",
					"ReadyLoadData");
			// The HTML from getHtml is loaded as UTF-8 text/html, with empty base and history
			// URLs.
			contentView.webView
					.loadDataWithBaseURL(
							"",
							contentView.getHtml(),
							"text/html",
							"utf-8", "");
			ApiClient.logDebug("AppDebug",
					"StartLoadData");
		} catch (Exception ex) {

		}
	}
}
