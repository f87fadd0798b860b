/*
 * Cancel-button handler that closes the dialog passed to its constructor on each click and does
 * nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 取消按钮监听
 */
public final class DialogDismissListener implements View.OnClickListener
{
    private Dialog dialog = null;

    public DialogDismissListener(MyCouponActivity myCouponActivity, Dialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
