package unnamed;

import android.view.View;

/**
 * The delete button of a row in the comment list: deletes that comment on a worker thread.
 */
public final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	public DeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Each click starts another thread and another delete; CommentListDeleteTask reads the
		// adapter and comment kept here.
		new Thread(new CommentListDeleteTask(this)).start();
	}
}
