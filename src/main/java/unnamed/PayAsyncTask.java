/*
 * Fetches payment details for one pay type in the background, then starts the payment on the UI
 * thread. doInBackground stores the parsed PayResponse in PaylistActivity and returns whether its
 * status succeeded. onPostExecute reads that response back from the activity, so the two steps
 * share state there. Pay type 1 hands the order info to PayRequest with the activity's handler,
 * pay type 2 goes through PayQueryHelper, and other types do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3451158.PaylistActivity;
import cn.ralrotra.client3451158.R;

/**
 * 获取支付信息并发起支付的任务
 */
public final class PayAsyncTask extends AsyncTask
{
    final PaylistActivity activity;
    private ActionItem payParams = null;
    private Context context = null;
    private int payType = -1;

    protected final Object doInBackground(Object[] params)
    {
        return fetchPayResult();
    }

    protected final void onPostExecute(Object result)
    {
        Boolean success = (Boolean)result;
        // A false result, from a failed status or an exception in fetchPayResult, skips payment
        // entirely and leaves the progress dialog as it is.
        if (success)
            try
            {
                switch (this.payType)
                {
                    default:
                        break;
                    case 1:
                        // When PayRequest accepts the order, the current progress dialog is
                        // replaced by a new non-cancellable wait dialog stored back in the
                        // activity.
                        if (new PayRequest().pay(PaylistActivity.getPayResponse(this.activity).orderInfo, PaylistActivity.getHandler(this.activity), 1, this.activity))
                        {
                            this.activity.dismissProgressDialog();
                            PaylistActivity.setProgressDialog(this.activity, ApiClient.showProgressDialog(this.activity, null, this.activity.getString(R.string.comm_wait), false));
                        }
                        break;
                    case 2:
                        this.activity.dismissProgressDialog();
                        String str = PaylistActivity.getPayResponse(this.activity).orderInfo;
                        // A nonzero return from startPay shows a dialog whose buttons retry
                        // through PayConfirmListener or cancel through PayCancelListener.
                        if (PayQueryHelper.startPay(this.activity, null, null, str, "00") != 0)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setIcon(R.drawable.icon).setTitle(R.string.comm_dialog_text_title).setMessage(R.string.alertMsg_payError_paying).setPositiveButton(R.string.comm_dialog_button_refresh, new PayConfirmListener(this)).setNegativeButton(R.string.btn_text_cancel, new PayCancelListener(this));
                            builder.create().show();
                        }
                        break;
                }
            }
            catch (Exception e)
            {
                // Any exception while starting the payment is reduced to a short response-error
                // toast.
                Toast.makeText(this.activity, R.string.alertMsg_response_error, 0).show();
            }
        super.onPostExecute(success);
    }

    public PayAsyncTask(PaylistActivity activity, ActionItem actionItem, Context context, int payType)
    {
        this.activity = activity;
        this.payParams = actionItem;
        this.context = context;
        this.payType = payType;
    }

    private Boolean fetchPayResult()
    {
        boolean bool = false;
        try
        {
            PaylistActivity externalPaylistActivity = this.activity;
            Context context = this.context;
            ActionItem actionItem = this.payParams;
            int i = this.payType;
            // Example: actionId 5, sourceId 7, zid 9 and payType 2 give
            // ?ActionID=5&SourceID=7&ZID=9, then extraParams as is, then &PayType=2&UIControl=...,
            // then the common parameters.
            String str = UrlBuilder.getBaseUrl(context, actionItem.server) + "/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID=" + actionItem.zid + actionItem.extraParams + "&PayType=" + i + "&UIControl=" + actionItem.uiControl + UrlBuilder.getCommonParams(context);
            // cacheTime is passed along, and its sign sets the next argument: true for zero or
            // more, false when negative.
            PaylistActivity.setPayResponse(externalPaylistActivity, new PayResponse(HttpClient.request(context, str, actionItem.cacheTime, actionItem.cacheTime >= 0, false)));
            if (PaylistActivity.getPayResponse(this.activity).status.success)
                bool = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return Boolean.valueOf(bool);
    }
}
