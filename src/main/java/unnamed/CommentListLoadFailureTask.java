package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentListLoadFailureTask
    implements Runnable
{

    private CommentListLoadTask task;

    CommentListLoadFailureTask(CommentListLoadTask loadTask)
    {
        task = loadTask;
    }

    /**
     * Closes the progress dialog and points the request back at the mode shown. The list and the
     * filter icon are left as they were.
     */
    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(task.commentListView).dismiss();
        WeShopCommentListView.getQuery(task.commentListView).actionParam = WeShopCommentListView.getBaseUrl(task.commentListView) + (WeShopCommentListView.isSelfOnly(task.commentListView) ? "&self=1" : "");
    }
}
