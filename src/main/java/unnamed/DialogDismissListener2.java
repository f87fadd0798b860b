package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

/**
 * Button listener that only dismisses the dialog. The view argument is not kept.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopShopHomeView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
