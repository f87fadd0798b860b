/*
 * On the UI thread, fades the deleted comment's row from opaque to transparent over 500 ms. The
 * attached listener removes the item when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class CommentRemoveAnimRunnable implements Runnable {
	final CommentDeleteRunnable parent;

	CommentRemoveAnimRunnable(CommentDeleteRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		final AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(500L);
		anim.setAnimationListener(new CommentRemoveAnimListener(this));
		// ListView children cover only the visible rows, so the child index is the adapter
		// position minus the first visible position. For example, position 7 with row 5 at the top
		// is child 2.
		WeShopDetailPageView.getCommentListView(parent.parent.adapter.view).getChildAt(
				parent.parent.position
						- WeShopDetailPageView.getCommentListView(parent.parent.adapter.view)
								.getFirstVisiblePosition()).startAnimation(anim);
	}
}
