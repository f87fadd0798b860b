/*
 * Closes the dialog when its button is clicked; the list view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

public final class CommentListDialogDismissListener implements DialogInterface.OnClickListener {

    public CommentListDialogDismissListener(WeShopCommentListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
