package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class RemoveAnimationListener implements Animation.AnimationListener {

    private CommentRemoveAnimationTask parent;

    RemoveAnimationListener(CommentRemoveAnimationTask task) {
        parent = task;
    }

    /**
     * The comment is removed by object only after the fade ends, and then the list is redrawn.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        WeShopCommentListView.getComments(parent.parent.parent.adapter.commentListView).remove(
                parent.parent.parent.comment);
        WeShopCommentListView.getAdapter(parent.parent.parent.adapter.commentListView)
                .notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
