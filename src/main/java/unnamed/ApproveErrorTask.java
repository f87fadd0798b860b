/*
 * Runs on the handler when the approve request throws, closing the progress dialog that the click
 * opened; it shows no message.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class ApproveErrorTask implements Runnable {

    private CommentApproveRequestTask parent;

    ApproveErrorTask(CommentApproveRequestTask task) {
        parent = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.commentListView).dismiss();
    }
}
