package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;

/**
 * Posted when an embedded web page failed to load: says so in a toast.
 */
public final class ErrorToastRunnable implements Runnable {
	private final InnerWebViewClient client;
	private final String description;

	public ErrorToastRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// The text is the loading_error string, then ": ", then the WebView's description.
		Toast.makeText(client.webView.context, client.webView.context.getString(R.string.loading_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
