/*
 * Click handler that shows a dialog with the paycheck-failed message. OK runs
 * PayConfirmDialogListener. Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener {
    final WeShopPayActivity activity;

    public PayConfirmClickListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.popup_title).setMessage(R.string.weshop_paycheck_failed).setPositiveButton(R.string.popup_ok, new PayConfirmDialogListener(this)).setNegativeButton(R.string.popup_cancel, null).show();
    }
}
