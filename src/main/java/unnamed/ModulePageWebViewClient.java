package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3451158.view.ModulePageView;

/**
 * WebView client for module pages; certain schemes open in other apps, and other URLs go through
 * ApiClient.resolveUrl.
 */
public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView view;

  public ModulePageWebViewClient(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // refuse pages whose certificate fails validation
    paramSslErrorHandler.cancel();
  }

  /**
   * When the page finishes, image loading is turned back on, the WebView is shown, and the loading
   * flag is cleared.
   */
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    ModulePageView.setLoading(this.view, false);
    // Writes the WebView's cookies to persistent storage.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // mailto, geo and tel links open through an outside VIEW intent, and the WebView does not load
    // them.
    if ((paramString.startsWith("mailto:")) || (paramString.startsWith("geo:")) || (paramString.startsWith("tel:")))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
      ModulePageView.getActivity(this.view).startActivity(localIntent);
    }
    else
    {
      UrlAction localUrlAction = ApiClient.handleUrl(ModulePageView.getActivity(this.view), paramString);
      // Only an intercepted URL returns false, which lets the WebView load it itself.
      if (localUrlAction.loadInWebView)
      {
        super.shouldOverrideUrlLoading(paramWebView, paramString);
        return false;
      }
      // For an action group, value must hold a decimal integer, or parseInt throws.
      if (localUrlAction.actionType == ActionType.ACTIONGROUP)
        ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + Integer.parseInt(localUrlAction.actionId));
    }
    // Returning true keeps the WebView from loading the URL.
    return true;
  }
}
