/*
 * Web client for the image viewer. When a page fails it shows a long toast with the loading-error
 * text and the error description. Page-finished handling is left to the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3451158.ImageViewerActivity;
import cn.ralrotra.client3451158.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;
	public ImageViewerWebClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(this.activity, this.activity.getString(R.string.loading_error)+": "+description, Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
