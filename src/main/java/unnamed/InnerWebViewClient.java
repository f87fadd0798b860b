/*
 * Web view client for the inner web view. It records visited URLs in the back history, posts error
 * toasts and page refreshes to the view's handler, and decides which link clicks stay inside the
 * web view. Each clicked URL goes through ApiClient.handleUrl. The returned UrlAction then picks
 * one of three outcomes: load in place, open an action group, or keep the click consumed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3451158.view.InnerWebView;

import java.util.Iterator;
import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

	 final InnerWebView webView;
	 
	 public InnerWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}
	 
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// The description is shown by posting an ErrorToastRunnable to the web view's handler
		// rather than from inside this callback.
		this.webView.mHandler.post(new ErrorToastRunnable(this, description));
	}
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any SSL error cancels the request instead of proceeding.
		handler.cancel();
	}

	// url visited
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is pushed unless it is both a Jump.aspx? page and under the app's base URL, so
		// those jump pages never enter the back history. Reloads are pushed like any other visit.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!url.startsWith(UrlBuilder.getBaseUrl(view.getContext(), "")))) {
			this.webView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// LoadDataRunnable blocks network images before loading, so they are unblocked here once
		// the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		this.webView.OrgTitle = view.getTitle();
		// A null title is stored as an empty string, so readers of OrgTitle get no null.
		if (this.webView.OrgTitle == null)
			this.webView.OrgTitle = "";
		this.webView.mHandler.post(new RefreshPageRunnable(this));
		// Cookies are synced to storage after every finished page.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A true result stops the web view from loading the URL itself, and it stays true unless a
		// branch below resets it.
		boolean result = true;
		UrlAction urlAction = ApiClient.handleUrl(this.webView.context, url);
		// For this redirect host, the first installed activity from the one matching package is
		// launched. Either way the result is false, so the web view also loads the link.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			List list = this.webView.context.getPackageManager()
					.queryIntentActivities(intent, 0);
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
				if (resolveInfo.activityInfo.packageName
						.equals("com.taobao.taobao")) {
					intent.setPackage(resolveInfo.activityInfo.packageName);
					this.webView.context.startActivity(intent);
					break;
				}
			}
			result = false;
		} else if (urlAction.loadInWebView) {
			// For load-in-place actions, false lets the web view load the URL normally.
			super.shouldOverrideUrlLoading(view, url);
			result = false;
		} else if (urlAction.actionType == ActionType.ACTIONGROUP) {
			// The action id must parse as an integer, or a NumberFormatException propagates. The
			// group then opens by passing an actionitems: URL, for example actionitems:12, back to
			// handleUrl, and the click stays consumed.
			int actionGroupId = Integer.parseInt(urlAction.actionId);
			ApiClient.handleUrl(
					this.webView.context,
					(new StringBuilder("actionitems:")).append(actionGroupId)
							.toString());
		}
		return result;
	}

}
