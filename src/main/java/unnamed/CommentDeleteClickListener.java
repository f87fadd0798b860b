package unnamed;

import android.view.View;

/**
 * The delete button of a comment on the product detail page: deletes that comment on a worker
 * thread.
 */
public final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	public CommentDeleteClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Runs off the UI thread; the worker is handed this listener so it can read the adapter,
		// comment and position kept here.
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
