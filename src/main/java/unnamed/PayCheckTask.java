/*
 * Worker-thread pay check. It asks WsOrderPayCheck about the activity's TID and TIDs, then posts
 * PayCheckSuccessTask or PayCheckFailTask to the activity's handler, so the follow-up runs on that
 * handler's thread rather than this worker. An exception during the request or parsing also posts
 * PayCheckFailTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.WeShopPayActivity;

final class PayCheckTask implements Runnable {
    final DialogInterface dialog;
    final PayCheckDialogListener parent;

    PayCheckTask(PayCheckDialogListener parent2, DialogInterface dialog2) {
        this.parent = parent2;
        this.dialog = dialog2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            WeShopPayActivity activity = this.parent.activity;
            long ltid = WeShopPayActivity.getTid(this.parent.activity);
            String orderTID = WeShopPayActivity.getTids(this.parent.activity);
            // TID is appended as a decimal number and TIDs as returned by the activity, with no
            // URL encoding. The common parameters come last.
            String url = String.valueOf(UrlBuilder.getBaseUrl(activity, "")) + "/weshop/order/WsOrderPayCheck." + UrlBuilder.extension + "?TID=" + ltid + "&TIDs=" + orderTID + UrlBuilder.getCommonParams(activity);
            PayCheckResponse presponse = new PayCheckResponse(HttpClient.request(activity, url, 0, true, false));
            // Both the success status and the paid flag must be true. Anything else, a failed
            // request included, runs PayCheckFailTask.
            if (presponse.status.success && presponse.paid) {
                WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckSuccessTask(this));
            } else {
                WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailTask(this));
        }
    }
}
