package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * The send button under a product's comments: posts the typed comment on a worker thread.
 */
public final class CommentSendClickListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;

	public CommentSendClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		// The post runs on a new thread; the task reads the input and reply ids from pageView
		// itself.
		new Thread(new DetailCommentPostTask(this)).start();
	}
}
