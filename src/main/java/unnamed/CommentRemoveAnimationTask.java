/*
 * Fades out the row of a deleted comment; when the fade ends, RemoveAnimationListener removes the
 * comment from the list.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentRemoveAnimationTask implements Runnable {

    final CommentListDeleteTask parent;

    CommentRemoveAnimationTask(CommentListDeleteTask task) {
        parent = task;
    }

    @Override
    public final void run() {
        // A 500 ms fade from fully opaque to transparent.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setAnimationListener(new RemoveAnimationListener(this));
        // Child views are counted from the first visible row, so the child index is position minus
        // that; for position 7 and first visible 5, child 2 is faded.
        WeShopCommentListView.getListView(parent.parent.adapter.commentListView).getChildAt(
                parent.parent.position
                        - WeShopCommentListView.getListView(parent.parent.adapter.commentListView)
                                .getFirstVisiblePosition())
                .startAnimation(animation);
    }
}
