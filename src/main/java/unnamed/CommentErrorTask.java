/*
 * Shows an exception's message as the comment list's error view, on the handler, when loading
 * comments throws.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentErrorTask implements Runnable {

    private CommentLoadTask task;
    private Exception error;

    CommentErrorTask(CommentLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // If the exception carries no message, getMessage returns null and that null is what is
        // passed on.
        WeShopCommentListView.showError(task.listView, WeShopCommentListView.getActivity(task.listView),
                error.getMessage());
    }
}
