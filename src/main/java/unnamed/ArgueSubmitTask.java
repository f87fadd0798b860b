/*
 * Runs on a worker thread. It builds a WsOrderArgue request from the order's action parameters and
 * the typed message, sends it, and reads the reply's StatusInfo object. On success it sets result
 * 60235 and finishes the activity. On a failed status or on any exception it dismisses the
 * progress dialog and posts a toast to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
    private ArgueSubmitListener parent;

    ArgueSubmitTask(ArgueSubmitListener parent) {
        this.parent = parent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            WeShopArgueActivity activity = this.parent.activity;
            String qString = WeShopArgueActivity.getOrderInfo(this.parent.activity).actionParam;
            String msg = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
            // Only the message is URL-encoded, using the one-argument URLEncoder overload and the
            // platform default charset. qString goes straight after the question mark as given.
            String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?" + qString + "&msg=" + URLEncoder.encode(msg) + UrlBuilder.getCommonParams(activity);
            final ResponseStatus status = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            // The dialog is closed before the status check, so success and failure both close it.
            // If something throws before this line, the catch block closes it instead.
            WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
            if (!status.success) {
                // this runs on a worker thread without a looper, so the toast goes to the UI thread
                this.parent.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(parent.activity, status.message, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            // The activity that started this screen receives 60235 as its result.
            this.parent.activity.setResult(60235);
            this.parent.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
            this.parent.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(parent.activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
