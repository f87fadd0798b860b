/*
 * Finishes a row deletion: when the fade ends, the comment is removed from the shared comment list
 * and the adapter is told to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class RemoveAnimationListener implements Animation.AnimationListener {

    private CommentRemoveAnimationTask task;

    RemoveAnimationListener(CommentRemoveAnimationTask task) {
        this.task = task;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal is by the comment object rather than by position, so it still finds the right
        // item if positions shifted during the fade.
        WeShopCommentListView.getComments(task.parent.parent.adapter.commentListView).remove(
                task.parent.parent.comment);
        WeShopCommentListView.getAdapter(task.parent.parent.adapter.commentListView)
                .notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
