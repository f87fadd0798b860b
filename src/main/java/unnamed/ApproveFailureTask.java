/*
 * Runs on the handler when the server refuses an approval. It closes the progress dialog opened by
 * the click and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class ApproveFailureTask implements Runnable {

    private CommentApproveRequestTask parent;
    private ResponseStatus result;

    ApproveFailureTask(CommentApproveRequestTask task, ResponseStatus result) {
        parent = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The dialog is closed before the toast, so the user is not left with a spinner whatever
        // the message says.
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.commentListView).dismiss();
        Toast.makeText(
                parent.parent.adapter.commentListView.getContext(),
                result.message,
                Toast.LENGTH_SHORT).show();
    }
}
