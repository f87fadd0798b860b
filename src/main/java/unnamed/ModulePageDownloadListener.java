package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.view.ModulePageView;

/**
 * Asks for confirmation before a WebView download.
 */
public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView paramModulePageView)
  {
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // Only the URL goes to the confirm listener; the user agent, content disposition, MIME type
    // and length are not used.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
