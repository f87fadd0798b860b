/*
 * Turns a tap on a comment's reply icon into a reply draft in the detail page's comment input. It
 * marks the input with the reply background, fills it with an "@nickname:" prefix, places the
 * cursor after the prefix and opens the soft keyboard. It also stores, on the page, the user and
 * comment ids the reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class DetailReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;
	
	DetailReplyClickListener(CommentAdapter adapter, CommentItem comment, int pos) {
		this.adapter = adapter;
		this.comment = comment;
		position = pos;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.comment_input_reply);
		WeShopDetailPageView.getCommentInput(adapter.view).requestFocus();
		// The prefix is kept on the page as well as written into the input.
		WeShopDetailPageView.setReplyPrefix(adapter.view, "@" + comment.nickname + ":");
		WeShopDetailPageView.getCommentInput(adapter.view).setText(WeShopDetailPageView.getReplyPrefix(adapter.view));
		// The cursor goes just after the prefix, whose length is the nickname plus 2 for "@" and
		// ":". For example, "amy" gives "@amy:", so the cursor is at 5.
		WeShopDetailPageView.getCommentInput(adapter.view).setSelection(comment.nickname.length() + 2);
		InputMethodManager inputManager = (InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.view).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.view), 0);
		// The target ids are read from the adapter's list at the bound position, not from the
		// captured comment.
		WeShopDetailPageView.setReplyUserId(adapter.view, ((CommentItem) adapter.items.get(position)).replyUserId);
		WeShopDetailPageView.setReplyCommentId(adapter.view, ((CommentItem) adapter.items.get(position)).commentId);
	}
}
