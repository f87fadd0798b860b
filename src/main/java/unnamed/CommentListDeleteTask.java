/*
 * Deletes the clicked comment through ApiClient and reports the result on the handler. A refusal
 * posts the server message as an error, and success posts the fade that ends with removal from the
 * list.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentListDeleteTask implements Runnable {

    final DeleteClickListener parent;

    CommentListDeleteTask(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            ResponseStatus status = ApiClient.deleteComment(parent.adapter.activity,
                    parent.comment.commentId);
            if (!status.success) {
                WeShopCommentListView.getHandler(parent.adapter.commentListView).post(
                        new CommentListDeleteFailureTask(this, status));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.commentListView).post(
                        new CommentRemoveAnimationTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
