/*
 * Dismisses the dialog given at construction when the view is clicked. The submit view argument is
 * not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class DialogCancelListener
        implements View.OnClickListener {
    private Dialog dialog;

    public DialogCancelListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
