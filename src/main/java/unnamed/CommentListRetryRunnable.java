/*
 * Runs WeShopCommentListView.refresh on its view, the same call that CommentListRefreshRunnable
 * makes.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

public final class CommentListRetryRunnable
    implements Runnable
{

    private WeShopCommentListView commentListView;

    public CommentListRetryRunnable(WeShopCommentListView view)
    {
        commentListView = view;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.refresh(commentListView);
    }
}
