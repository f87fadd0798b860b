package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
        WeShopCommentListView.getCommentEdit(adapter.commentListView).setBackgroundResource(
                2130837580);
        // Focus is requested before showSoftInput, which acts on the focused view.
        WeShopCommentListView.getCommentEdit(adapter.commentListView).requestFocus();
        // The box is prefilled with "@nickname:".
        WeShopCommentListView.setReplyPrefix(adapter.commentListView, "@"
                + comment.nickname + ":");
        WeShopCommentListView.getCommentEdit(adapter.commentListView).setText(
                WeShopCommentListView.getReplyPrefix(adapter.commentListView));
        // The cursor goes after the prefix: nickname length plus 2 for "@" and ":". For example,
        // "bob" gives 5.
        WeShopCommentListView.getCommentEdit(adapter.commentListView).setSelection(
                comment.nickname.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentEdit(adapter.commentListView)
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(
                        WeShopCommentListView.getCommentEdit(adapter.commentListView),
                        0);
        // Parent and comment ids are read from items at the captured position, not from the
        // captured comment. They match only while the list is unchanged since binding.
        WeShopCommentListView.setParentId(adapter.commentListView,
                ((CommentItem) adapter.items.get(position)).parentId);
        WeShopCommentListView.setCommentId(adapter.commentListView,
                ((CommentItem) adapter.items.get(position)).commentId);
    }
}
