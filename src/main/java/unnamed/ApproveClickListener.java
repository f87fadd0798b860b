package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final CommentItem comment;
    final CommentHolder holder;

    ApproveClickListener(CommentListAdapter adapter, CommentItem comment,
            CommentHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only with a network are the progress dialog shown and the request started on a new
        // thread, whose result tasks close the dialog.
        if (DensityUtils.isNetworkAvailable(adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.commentListView).show();
            new Thread(new CommentApproveRequestTask(this)).start();
        }
    }
}
