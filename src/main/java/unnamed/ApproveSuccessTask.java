/*
 * Runs on the handler after a successful approval. It closes the progress dialog, counts the
 * approval on the comment and its row, and shows the server's message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class ApproveSuccessTask implements Runnable {

    private CommentApproveRequestTask parent;
    private ResponseStatus result;

    ApproveSuccessTask(CommentApproveRequestTask task, ResponseStatus result) {
        parent = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.commentListView).dismiss();
        // The count is raised on the shared comment object itself, so a later rebind of this row
        // in the adapter shows the new value too.
        parent.parent.comment.replyCount++;
        // The label is the approve string, a space and the count; a count of 4 becomes 5 and shows
        // as that label followed by " 5".
        parent.parent.holder.approveCount.setText(parent.parent.adapter.activity
                .getResources().getString(R.string.comment_approve)
                + " " + parent.parent.comment.replyCount);
        Toast.makeText(
                parent.parent.adapter.commentListView.getContext(),
                result.message,
                Toast.LENGTH_SHORT).show();
    }
}
