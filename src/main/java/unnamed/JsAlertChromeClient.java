/*
 * Passes the wrapped WebChromeClient to the MyWebChromeClient base and replaces the WebView's own
 * alert handling with a dialog that has one exit button.
 */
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
  public JsAlertChromeClient(WeShopAroundDetailView detailView, WebChromeClient chromeClient)
  {
    // Only chromeClient reaches the base class; the detail view argument is not stored.
    super(chromeClient);
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_error).setMessage(message).setNegativeButton(R.string.dialog_exit, new DialogOkListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // Cancelling the result lets the page script go on at once without waiting for the dialog, and
    // returning true tells the WebView that the alert is handled, so it shows no dialog of its
    // own.
    result.cancel();
    return true;
  }
}
