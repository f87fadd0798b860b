/*
 * Controls page loading in the shop detail WebView. Load errors become toasts posted through the
 * detail view's handler, and SSL errors cancel the load. A finished page turns network images back
 * on and flushes cookies. Each navigation goes through ApiClient.handleUrl, whose answer decides
 * whether the WebView or the app handles the URL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient
{

	final WeShopAroundDetailView detailView;

	public AroundDetailWebViewClient(WeShopAroundDetailView view)
	{
		super();
		detailView = view;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		WeShopAroundDetailView.getHandler(detailView).post(new AroundDetailErrorToast(this, description));
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error cancels the load, whatever the error is.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// This clears any image block set while the page loaded, so the page's text can appear
		// before its network images.
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		// handleUrl runs for every URL, ad redirects included, before the branches below choose
		// the return value.
		UrlAction urlAction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);
		// ad redirects are opened in the Taobao app when it is installed
		if (url.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager pm = WeShopAroundDetailView.getActivity(detailView).getPackageManager();
			// Only an activity from the one fixed package name is launched; if none resolves the
			// intent, nothing starts. Either way false is returned, so the WebView also loads the
			// redirect itself.
			for (ResolveInfo info : pm.queryIntentActivities(intent, 0))
			{
				if (info.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
					break;
				}
			}
			return false;
		}
		else if (urlAction.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			result = false;
		}
		else {
			// For an action group, the id is parsed as an int and handled again as an
			// "actionitems:" URL. For example, id "12" becomes "actionitems:12".
			if (urlAction.actionType == ActionType.ACTIONGROUP)
			{
				int id = Integer.parseInt(urlAction.actionId);
				url = "actionitems:" + id;
				ApiClient.handleUrl(WeShopAroundDetailView.getActivity(detailView), url);
			}
			// Returning true tells the WebView that the app took the URL and the WebView must not
			// load it.
			return result;
		}
		return result;
	}
}
