/*
 * Prepares the comment list's input for a reply when a row's reply icon is clicked. It switches
 * the input to the reply background, fills it with "@nickname:", places the cursor and shows the
 * keyboard, then stores the reply user and comment ids on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {

    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;

    ReplyClickListener(CommentListAdapter adapter, CommentItem comment,
            int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getCommentInput(adapter.commentListView).setBackgroundResource(
                R.drawable.comment_input_reply);
        WeShopCommentListView.getCommentInput(adapter.commentListView).requestFocus();
        // The prefix is stored on the view as well as written into the input, so the view keeps
        // the exact text that was inserted.
        WeShopCommentListView.setReplyPrefix(adapter.commentListView, "@"
                + comment.nickname + ":");
        WeShopCommentListView.getCommentInput(adapter.commentListView).setText(
                WeShopCommentListView.getReplyPrefix(adapter.commentListView));
        // The cursor goes after the colon: "@" and ":" add 2, so nickname "amy" gives "@amy:" and
        // cursor 5.
        WeShopCommentListView.getCommentInput(adapter.commentListView).setSelection(
                comment.nickname.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.commentListView)
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(
                        WeShopCommentListView.getCommentInput(adapter.commentListView),
                        0);
        // Reply user and comment ids are read from items at the captured position, not from the
        // captured comment. They match only while the list is unchanged since binding.
        WeShopCommentListView.setReplyUserId(adapter.commentListView,
                ((CommentItem) adapter.items.get(position)).replyUserId);
        WeShopCommentListView.setReplyCommentId(adapter.commentListView,
                ((CommentItem) adapter.items.get(position)).commentId);
    }
}
