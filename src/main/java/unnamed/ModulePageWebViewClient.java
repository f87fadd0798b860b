/*
 * Handles WebView events for a module page. When a page finishes, it turns image loading back on,
 * shows the WebView, clears the view's loading flag and syncs cookies. Certificate errors cancel
 * the load. Links with mailto, geo and tel schemes go to the system as VIEW intents. Any other
 * link is handed to ApiClient.handleUrl, which decides whether the WebView loads it or an action
 * runs in its place.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView view;

  public ModulePageWebViewClient(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  @Override
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // refuse pages whose certificate fails validation
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(webView, url);
    // Turns network image loading and automatic image loading back on for this WebView once the
    // page has finished.
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.setVisibility(View.VISIBLE);
    // Clears the flag that ModulePageLoader set, since the html path of ModulePageUpdater leaves
    // it set.
    ModulePageView.setLoading(this.view, false);
    // CookieSyncManager.getInstance throws IllegalStateException unless createInstance was called
    // earlier in the process.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    // For example "tel:123" opens the dialer through a VIEW intent, and the true returned below
    // keeps the WebView from loading it.
    if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")))
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      ModulePageView.getActivity(this.view).startActivity(intent);
    }
    else
    {
      UrlAction urlAction = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
      // Returning false lets the WebView load the url itself.
      if (urlAction.loadInWebView)
      {
        super.shouldOverrideUrlLoading(webView, url);
        return false;
      }
      // The action id is parsed as an int and sent again as "actionitems:<id>", so "12" becomes
      // "actionitems:12"; a non-numeric id throws NumberFormatException.
      if (urlAction.actionType == ActionType.ACTIONGROUP)
        ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + Integer.parseInt(urlAction.actionId));
    }
    // Every other case returns true, so the WebView does not navigate.
    return true;
  }
}
