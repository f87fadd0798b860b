/*
 * Sends one comment-approval request for the clicked comment and reports the outcome through the
 * comment view's handler. Success posts ApproveSuccessTask, a refusal posts ApproveFailureTask,
 * and any thrown error posts ApproveErrorTask, so the dialog opened by the click is always closed
 * on one of the three paths.
 */
package unnamed;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class CommentApproveRequestTask implements Runnable {

    final ApproveClickListener parent;

    CommentApproveRequestTask(ApproveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = parent.adapter.activity;
            long commentId = parent.comment.commentId;

            // The URL is the base URL, the approval path with UrlBuilder's extension, the comment
            // id as a query parameter, then the common parameters appended last.
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/weshop/item/WsCommentApproval." + UrlBuilder.extension
                    + "?commentId=" + commentId
                    + UrlBuilder.getCommonParams(activity);

            // Only the "StatusInfo" object of the JSON reply is read; its success flag chooses the
            // task to post.
            ResponseStatus status = new ResponseStatus(
                    HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            if (status.success) {
                WeShopCommentListView.getHandler(parent.adapter.commentListView).post(
                        new ApproveSuccessTask(this, status));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.commentListView).post(
                        new ApproveFailureTask(this, status));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.commentListView).post(
                    new ApproveErrorTask(this));
        }
    }
}
