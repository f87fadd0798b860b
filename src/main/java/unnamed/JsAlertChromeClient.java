package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.MyWebChromeClient;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

/**
 * Shows page script alerts as a native dialog on MyApplication.currentActivity.
 */
public final class JsAlertChromeClient extends MyWebChromeClient
{
  public JsAlertChromeClient(WeShopAroundDetailView paramWeShopAroundDetailView, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
  }

  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_error).setMessage(paramString2).setNegativeButton(R.string.dialog_exit, new DialogOkListener(this));
    localBuilder.setCancelable(true);
    localBuilder.create();
    localBuilder.show();
    // The result is cancelled at once, so the script goes on without waiting for the dialog;
    // returning true stops the WebView's own alert.
    paramJsResult.cancel();
    return true;
  }
}
