package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class DetailUserProfileClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;

	DetailUserProfileClickListener(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Only a positive userId opens the profile action. Zero or a negative value makes the click
		// do nothing.
		if (comment.userId > 0L) {
			// 200009 is the user home page type in Dialogs.open, read from "&hpUid=N"; userId 42
			// gives "&hpUid=42".
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = "&hpUid=" + comment.userId;
			Dialogs.openAction(WeShopDetailPageView.getActivity(adapter.view),
					actionItem, null);
		}
	}
}
