/*
 * OK-button handler for a payment dialog. It closes the dialog, sets the activity result to the
 * action item's uiControl value and finishes PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.PaylistActivity;

/**
 * ok按钮监听
 */
public final class PaymentDismissListener implements DialogInterface.OnClickListener
{
    private PaylistActivity activity = null;

    public PaymentDismissListener(PaylistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.activity.setResult(this.activity.actionItem.uiControl);
        this.activity.finish();
    }
}
