/*
 * Runs on the handler when posting a comment from the detail page is refused, showing the server's
 * status message there.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class CommentPostErrorTask implements Runnable {

    private DetailCommentPostTask task;
    private SubmitResult result;

    CommentPostErrorTask(DetailCommentPostTask task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // The page view is reached through the posting task's listener, the same path the success
        // task uses.
        WeShopDetailPageView.showMessage(task.listener.pageView,
                WeShopDetailPageView.getActivity(task.listener.pageView), result.status.message);
    }
}
