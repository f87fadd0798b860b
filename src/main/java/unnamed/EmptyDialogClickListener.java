/*
 * A dialog button listener whose onClick does nothing. Its constructor ignores the login view it
 * is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(WeShopLoginView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
