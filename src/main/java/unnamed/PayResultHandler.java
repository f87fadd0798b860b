/*
 * Handler for payment-result messages, running on the thread of the looper it was built with. For
 * message 1 it pulls the resultStatus part out of the result string and checks the amount with
 * PayResultParser. It then alerts about an invalid amount, completes the purchase when the status
 * is {9000}, or shows an alert whose text is chosen by the status code. Any exception is only
 * printed.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.WeShopPayActivity;

public final class PayResultHandler extends Handler {
    private WeShopPayActivity activity;

    public PayResultHandler(WeShopPayActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // msg.obj is cast to String before the switch, so a message carrying another type
            // throws and the outer catch just prints it.
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    this.activity.dismissLoading();
                    try {
                        // memo runs from just after resultStatus= through the next closing brace,
                        // inclusive. For example, resultStatus={9000};memo={} yields {9000}.
                        String memo = strRet.substring(strRet.indexOf("resultStatus=") + "resultStatus=".length(), strRet.indexOf("}", "resultStatus=".length() + strRet.indexOf("resultStatus=")) + 1);
                        PayResultParser parser = new PayResultParser(strRet);
                        // The amount check is tested first. When parseStatus returns 1, the amount
                        // alert is shown whatever the status code is.
                        if (parser.parseStatus(WeShopPayActivity.getOrder(this.activity).amount) == 1) {
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.popup_title), this.activity.getResources().getString(R.string.weshop_paycheck_amount_invalid), android.R.drawable.ic_dialog_alert);
                        } else if (memo.equals("{9000}")) {
                            // If the activity's result code was 60235 it is kept as the result;
                            // any other code becomes 1.
                            if (WeShopPayActivity.getResultCode(this.activity) != 60235) {
                                this.activity.setResult(1);
                            } else {
                                this.activity.setResult(60235);
                            }
                            this.activity.finish();
                            Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                            ActionItem actionItem = new ActionItem();
                            actionItem.actionType = 200003;
                            intent.putExtra("buyok", true);
                            intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                            intent.putExtra("ActionItem", actionItem);
                            this.activity.startActivityForResult(intent, 60234);
                        } else {
                            // The braces are stripped and the code becomes part of a string
                            // resource name; for example, {4000} looks up alpay_error_4000. An
                            // unknown name gives id 0, getString then throws, and the inner catch
                            // shows the raw string.
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.popup_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + memo.substring(1, memo.length() - 1), "string", this.activity.getPackageName())), R.drawable.alert_warning);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If extracting or looking up the status fails, the whole raw result
                        // string is shown as the alert text.
                        ApiClient.showAlert(this.activity, this.activity.getString(R.string.popup_title), strRet, R.drawable.alert_warning);
                    }
                // Case 1 has no break, so after its work it also falls into the base
                // handleMessage, as every other message does.
                default:
                    super.handleMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
