/*
 * Shows a long toast that joins the connect-error string with the WebView's error description. The
 * web client posts it to the detail view's handler, so it runs on that handler's thread and not
 * inside the WebView callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

final class AroundDetailErrorToast
    implements Runnable
{

    private AroundDetailWebViewClient client;
    private String message;

    AroundDetailErrorToast(AroundDetailWebViewClient webViewClient, String description)
    {
        client = webViewClient;
        message = description;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.FROYO)
	public final void run()
    {
        Toast.makeText(WeShopAroundDetailView.getActivity(client.detailView), WeShopAroundDetailView.getActivity(client.detailView).getString(hujiang.join.R.string.error_connect) + ": " + message, Toast.LENGTH_LONG).show();
    }
}
