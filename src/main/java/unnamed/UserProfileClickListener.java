/*
 * Opens a commenter's profile action, 200009, when a row's avatar is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {

    private CommentListAdapter adapter;
    private CommentItem comment;

    UserProfileClickListener(CommentListAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens for a user id of zero or less, or for query type 222, the mode that
        // shows approve controls.
        if (comment.userId > 0L
                && WeShopCommentListView.getQuery(adapter.commentListView).actionType != 222) {
            ActionItem action = new ActionItem();
            action.actionType = 200009;
            // The user id goes in as "&hpUid=" followed by the id, so user 15 gives "&hpUid=15".
            action.actionParam = "&hpUid=" + comment.userId;
            Dialogs
                    .openAction(adapter.activity, action, null);
        }
    }
}
