package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

/**
 * Shows the server message from a failed delete on the UI thread.
 */
final class CommentApproveResultTask implements Runnable {

    private CommentApproveTask parent;
    private ResponseStatus result;

    CommentApproveResultTask(CommentApproveTask task, ResponseStatus result) {
        parent = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(parent.parent.adapter.commentListView,
                parent.parent.adapter.activity, result.message);
    }
}
