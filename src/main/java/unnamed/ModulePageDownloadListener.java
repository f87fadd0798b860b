/*
 * Catches download requests from the module page WebView and asks the user to confirm them in a
 * dialog on MyApplication.currentActivity. The OK button hands the URL to DownloadConfirmListener,
 * and the cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView view)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Nothing downloads here; only the confirm listener receives the url, and it acts only if the
    // user presses OK.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error).setMessage(R.string.confirm_download).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.button_cancel, new DownloadCancelListener(this)).show();
  }
}
