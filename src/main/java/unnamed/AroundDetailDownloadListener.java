/*
 * Intercepts WebView downloads in the shop detail view and asks the user first. A dialog on the
 * current activity offers confirm and cancel buttons, and only the confirm listener receives the
 * download URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener
    implements DownloadListener
{

    public AroundDetailDownloadListener(WeShopAroundDetailView view)
    {
    }

    /**
     * The user agent, content disposition, MIME type and length are not used. The dialog is built
     * on MyApplication.currentActivity, so that field must be set when a download starts.
     */
    @Override
    public final void onDownloadStart(final String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(hujiang.join.R.drawable.icon_weibo_download).setTitle(hujiang.join.R.string.wangpai_softbox).setMessage(hujiang.join.R.string.wangpai_softbox_message).setPositiveButton(hujiang.join.R.string.wangpai_softbox_sure, new DownloadConfirmListener(this, downloadUrl)).setNegativeButton(hujiang.join.R.string.wangpai_softbox_cancel, new DownloadCancelListener(this)).show();
    }
}
