package unnamed;

import android.content.Context;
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
        // The progress dialog is shown before the network check. The request starts on a new
        // thread only when a network is available.
        WeShopCommentListView.getProgressDialog(adapter.commentListView).show();
        if (DensityUtils.isNetworkAvailable((Context) adapter.activity)) {
            new Thread(new CommentApproveRequestTask(this)).start();
        }
    }
}
