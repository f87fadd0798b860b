/*
 * Finishes a successful comment post on the handler. It hides the keyboard, empties and resets the
 * input, and puts the returned comment first in the list.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentPostSuccessTask
    implements Runnable
{

    private CommentPostTask task;

    private SubmitResult result;

    CommentPostSuccessTask(CommentPostTask postTask, SubmitResult submitResult)
    {
        task = postTask;
        result = submitResult;
    }

    @Override
    public final void run()
    {
    	// The input's window token is taken before the text is cleared and focus leaves the input.
    	WeShopCommentListView.getInputMethodManager(task.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(task.commentListView).getWindowToken(), 0);
    	WeShopCommentListView.getCommentInput(task.commentListView).setText("");
    	WeShopCommentListView.getCommentInput(task.commentListView).setBackgroundResource(hujiang.join.R.drawable.input);
    	WeShopCommentListView.getCommentInput(task.commentListView).clearFocus();
        // Inserting at index 0 shows the new comment at the top without reloading; the page index
        // and count stay as they were.
        WeShopCommentListView.getComments(task.commentListView).add(0, result.comment);
        WeShopCommentListView.getAdapter(task.commentListView).notifyDataSetChanged();
    }
}
