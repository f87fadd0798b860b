package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Posts the comment typed on a product page, as a reply while the reply prefix is still in the
 * box; the outcome goes back to the page through its UI handler.
 */
public final class DetailCommentPostTask implements Runnable {
	final CommentSendClickListener listener;

	public DetailCommentPostTask(CommentSendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			WeShopDetailPageView view = listener.pageView;
			String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
			// With no reply prefix, or with the prefix deleted from the text, the post goes out as
			// a plain comment with reply ids 0.
			if (WeShopDetailPageView.getReplyPrefix(view) == null
					|| text.indexOf(WeShopDetailPageView.getReplyPrefix(view)) == -1) {
				WeShopDetailPageView.setReplyCommentId(view, 0L);
				WeShopDetailPageView.setReplyUserId(view, 0L);
			}
			// The full text is sent, prefix included; the last three arguments are fixed for
			// comments from this page.
			SubmitResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getPageData(view).info.id, text, WeShopDetailPageView.getReplyCommentId(view),
					WeShopDetailPageView.getReplyUserId(view), 0, "", "");
			if (result.status.success)
				WeShopDetailPageView.getUiHandler(view).post(new HistoryAddTask(this, result));
			else
				WeShopDetailPageView.getUiHandler(view).post(new CommentPostErrorTask(this, result));
		} catch (Exception e) {
			// Nothing is posted on an exception, so the page shows no message.
			e.printStackTrace();
		}
	}
}
