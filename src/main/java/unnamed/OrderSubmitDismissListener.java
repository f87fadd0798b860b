/*
 * Button listener that dismisses the dialog it is called for, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener
        implements DialogInterface.OnClickListener {
    public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
