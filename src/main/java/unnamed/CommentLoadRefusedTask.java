/*
 * Runs on the handler when a comment load is refused, showing the server's status message as the
 * list's error view.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentLoadRefusedTask implements Runnable {

    private CommentLoadTask task;

    CommentLoadRefusedTask(CommentLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The message is read from the list result stored on the view when this runs, not from a
        // copy taken at post time.
        WeShopCommentListView.showError(task.listView, WeShopCommentListView.getActivity(task.listView),
                WeShopCommentListView.getListResult(task.listView).status.message);
    }
}
