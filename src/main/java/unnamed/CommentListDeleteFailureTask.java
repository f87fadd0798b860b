/*
 * Runs on the handler when the server refuses a comment deletion, showing its status message as
 * the list's error view.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentListDeleteFailureTask implements Runnable {

    private CommentListDeleteTask parent;
    private ResponseStatus result;

    CommentListDeleteFailureTask(CommentListDeleteTask task, ResponseStatus result) {
        parent = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The row stays in the list, since only the success path starts the removal animation.
        WeShopCommentListView.showError(parent.parent.adapter.commentListView,
                parent.parent.adapter.activity, result.message);
    }
}
