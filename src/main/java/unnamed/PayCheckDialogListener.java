/*
 * Dialog button handler that starts PayCheckTask on a new thread. It passes the dialog along so
 * the follow-up can dismiss it. index is forwarded as the ResultCode extra when the check
 * succeeds.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    final int index;

    public PayCheckDialogListener(WeShopPayActivity activ, int i) {
        this.activity = activ;
        this.index = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new PayCheckTask(this, dialog)).start();
    }
}
