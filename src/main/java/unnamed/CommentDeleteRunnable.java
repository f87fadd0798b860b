/*
 * Runs on a worker thread and asks the API to delete the clicked comment by its commentId. It then
 * posts to the page's UI handler: a failed status posts a message runnable, and a success posts
 * the fade-out runnable that removes the row.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class CommentDeleteRunnable implements Runnable {
	final CommentDeleteClickListener parent;

	CommentDeleteRunnable(CommentDeleteClickListener parent) {
		this.parent = parent;
		
	}

	@Override
	public final void run() {
		try {
			ResponseStatus status = ApiClient.deleteComment(
					WeShopDetailPageView.getActivity(parent.adapter.view), parent.comment.commentId);
			if (!status.success) {
				WeShopDetailPageView.getUiHandler(parent.adapter.view)
						.post(new CommentDeleteResultRunnable(
								this, status));
			} else {
				// success
				WeShopDetailPageView.getUiHandler(parent.adapter.view)
						.post(new CommentRemoveAnimRunnable(
								this));
			}
		} catch (Exception e) {
			// An exception is only logged. Nothing is posted, so the row stays and the user sees
			// no message.
			e.printStackTrace();
		}
	}
}
