package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentListLoadFailureTask
    implements Runnable
{

    private CommentListLoadTask task;

    CommentListLoadFailureTask(CommentListLoadTask commentlistloadtask)
    {
        task = commentlistloadtask;
    }

    /**
     * Only closes the progress dialog. The list and the filter icon are left as they were.
     */
    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(task.commentListView).dismiss();
    }
}
