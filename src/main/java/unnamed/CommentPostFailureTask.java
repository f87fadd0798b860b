/*
 * Shows the server's status message from a refused comment post through the comment view's error
 * display. CommentPostTask posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentPostFailureTask
    implements Runnable
{

    private CommentPostTask task;

    private SubmitResult result;

    CommentPostFailureTask(CommentPostTask postTask, SubmitResult submitResult)
    {
        task = postTask;
        result = submitResult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showError(task.commentListView, WeShopCommentListView.getActivity(task.commentListView), result.status.message);
    }
}
