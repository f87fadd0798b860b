/*
 * Finishes a comment delete once the row's fade-out animation ends: it drops the comment from the
 * adapter's list and refreshes the list. When no comments remain, it swaps the list for the empty
 * layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class CommentRemoveAnimListener implements Animation.AnimationListener {
	private CommentRemoveAnimRunnable parent;

	CommentRemoveAnimListener(CommentRemoveAnimRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// ArrayList.remove(Object) removes the first element equal to the clicked comment, so this
		// does not depend on the position stored at bind time.
		parent.parent.parent.adapter.items
				.remove(parent.parent.parent.comment);
		WeShopDetailPageView.getCommentAdapter(
				parent.parent.parent.adapter.view)
				.notifyDataSetChanged();
		// When the last comment is gone, the list is hidden and the empty layout shows the
		// no-comments text.
		if (parent.parent.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListView(
					parent.parent.parent.adapter.view)
					.setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(
					parent.parent.parent.adapter.view)
					.setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(
					parent.parent.parent.adapter.view)
					.setText(R.string.detail_no_comments);
		}
	}
}
