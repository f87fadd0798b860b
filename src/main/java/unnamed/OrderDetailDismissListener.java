/*
 * Button listener that dismisses the dialog it is called for, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
        implements DialogInterface.OnClickListener {
    public OrderDetailDismissListener(WeShopOrderDetailPage page) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
