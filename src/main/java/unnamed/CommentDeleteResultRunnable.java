/*
 * Runs on the detail page's UI handler after a failed delete and shows the server's status message
 * through the page's showMessage. It reaches the page through the delete runnable and its click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

final class CommentDeleteResultRunnable implements Runnable {
	private CommentDeleteRunnable parent;
	private ResponseStatus result;

	CommentDeleteResultRunnable(CommentDeleteRunnable parent, ResponseStatus result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(parent.parent.adapter.view,
				WeShopDetailPageView.getActivity(parent.parent.adapter.view), result.message);
	}
}
