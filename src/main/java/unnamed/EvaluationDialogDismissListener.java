/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * The view argument is ignored.
     */
    public EvaluationDialogDismissListener(WeShopEvaluationView view) {
    }

    // 关闭对话框
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
