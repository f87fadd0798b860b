/*
 * Handles payment results sent as messages whose obj is the result string; only what == 1 is acted
 * on. The status is cut from the text after "resultStatus=" up to and including the next closing
 * brace, and the signature is checked against the stored pay response's signKey. Status {9000}
 * finishes the screen with uiControl as the result. Any other status shows an alert whose text is
 * looked up by resource name.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3451158.PaylistActivity;
import cn.ralrotra.client3451158.R;

/**
 * 处理支付结果的handler
 */
public final class PaymentResultHandler extends Handler
{
    private PaylistActivity activity = null;

    public PaymentResultHandler(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        try
        {
            String str = (String)msg.obj;
            switch (msg.what)
            {
                default:
                    break;
                case 1:
                    this.activity.dismissProgressDialog();
                    try
                    {
                        int i = str.indexOf("resultStatus=");
                        // Example: for resultStatus={1234};memo=..., str2 is {1234}, and the alert
                        // resource name becomes alpay_error_1234.
                        String str2 = str.substring(i + "resultStatus=".length(), 1 + str.indexOf("}", "resultStatus=".length() + i));
                        // A checkSign result of 1 shows the wrong-result alert and stops without
                        // reading the status.
                        if (new PayResultParser(str).checkSign(PaylistActivity.getPayResponse(this.activity).signKey) == 1)
                        {
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.comm_dialog_text_title), this.activity.getResources().getString(R.string.alertMsg_payError_resultWrong), 17301543);
                            break;
                        }
                        if (str2.equals("{9000}"))
                        {
                            this.activity.setResult(this.activity.actionItem.uiControl);
                            this.activity.finish();
                        }
                        else
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.comm_dialog_text_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, -1 + str2.length()), "string", this.activity.getPackageName())), R.drawable.alert_warning);
                    }
                    catch (Exception e)
                    {
                        // Any parsing or lookup failure, including a missing alpay_error_ string
                        // resource, shows the raw result string instead.
                        e.printStackTrace();
                        ApiClient.showAlert(this.activity, this.activity.getString(R.string.comm_dialog_text_title), str, R.drawable.alert_warning);
                    }
            }
            super.handleMessage(msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
