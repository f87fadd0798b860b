/*
 * Calls WeShopCommentListView.refresh for the view it was built with, so a refresh can be posted
 * to a handler or run as a Runnable.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

public final class CommentListRefreshRunnable
    implements Runnable
{

    private WeShopCommentListView commentListView;

    public CommentListRefreshRunnable(WeShopCommentListView commentListView)
    {
        this.commentListView = commentListView;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.refresh(commentListView);
    }
}
