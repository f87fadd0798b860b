package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.R;

/**
 * The web app's page client: shows the loading icon while a page loads, keeps the current URL and
 * title, shows load errors, and passes links to ApiClient.handleUrl (actions and action groups
 * open through Dialogs, other links load here).
 */
final class HtmlModeWebViewClient extends WebViewClient {
	private final HtmlModeInitTask owner;

	HtmlModeWebViewClient(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		owner.owner.activity.currentUrl = url;
		HtmlModeActivity.getLoadingIcon(owner.owner.activity).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		HtmlModeActivity.getLoadingIcon(owner.owner.activity).setVisibility(View.GONE);
		// Lets network images load once the page is done, lifting any block set for the load.
		view.getSettings().setBlockNetworkImage(false);
		owner.owner.activity.pageTitle = view.getTitle();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		HtmlModeActivity.getLoadingIcon(owner.owner.activity).setVisibility(View.GONE);
		Toast.makeText(owner.owner.activity, owner.owner.activity.getString(R.string.loading_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = ApiClient.handleUrl(owner.owner.activity, url);
		// Returning false lets the WebView load the link itself.
		if (action.loadInWebView)
			return false;
		if (action.actionType == ActionType.ACTIONGROUP)
			ApiClient.handleUrl(owner.owner.activity, "actionitems:" + Integer.parseInt(action.actionId));
		// The WebView never loads links handled here.
		return true;
	}
}
