/*
 * Dialog button handler that only dismisses the dialog it belongs to; the shop home view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
    public ShopHomeDialogDismissListener(WeShopShopHomeView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
