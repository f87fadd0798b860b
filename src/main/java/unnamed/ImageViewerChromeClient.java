/*
 * Passes page load progress to the viewer's window progress bar, multiplying the web view's 0 to
 * 100 value by 100 to reach the window's 0 to 10000 range.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3451158.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	public ImageViewerChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		this.activity.setProgress(newProgress*100);
	}
}
