/*
 * Runs on the handler after a non-empty comment load. It closes the progress dialog, sets the
 * filter button's icon for the mode now shown and refreshes the list.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentListLoadSuccessTask
    implements Runnable
{

    private CommentListLoadTask task;

    CommentListLoadSuccessTask(CommentListLoadTask loadTask)
    {
        task = loadTask;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(task.commentListView).dismiss();
        // CommentListLoadTask has already flipped the flag, so it names the newly shown mode:
        // self-only gets one icon and all comments gets the other.
        if (WeShopCommentListView.isSelfOnly(task.commentListView))
            WeShopCommentListView.getFilterButton(task.commentListView).setImageDrawable(WeShopCommentListView.getActivity(task.commentListView).getResources().getDrawable(hujiang.join.R.drawable.img_nav_comment));
        else
            WeShopCommentListView.getFilterButton(task.commentListView).setImageDrawable(WeShopCommentListView.getActivity(task.commentListView).getResources().getDrawable(hujiang.join.R.drawable.icon_from_buyers));
        // This task is posted after the runnable that refills the comment list, so the adapter
        // sees the new rows.
        WeShopCommentListView.getAdapter(task.commentListView).notifyDataSetChanged();
    }
}
