package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class UserProfileClickListener2 implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;

	UserProfileClickListener2(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Only a positive hpUid opens the profile action. Zero or a negative value makes the click
		// do nothing.
		if (comment.hpUid > 0L) {
			ActionItem actionItem = new ActionItem();
			actionItem.category = 200009;
			actionItem.actionParam = "&hpUid=" + comment.hpUid;
			Dialogs.openAction(WeShopDetailPageView.getActivity(adapter.view),
					actionItem, null);
		}
	}
}
