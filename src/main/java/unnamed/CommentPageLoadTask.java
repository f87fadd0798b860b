package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

/**
 * Reloads page 1 of the per-user feed, 20 items, and replaces the shown comments.
 */
public final class CommentPageLoadTask implements Runnable {

    private WeShopCommentListView listView;

    public CommentPageLoadTask(WeShopCommentListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        try {
            CommentListResult result = ApiClient.getCommentList(
                    WeShopCommentListView.getActivity(listView),
                    WeShopCommentListView.getQuery(listView).actionParam, 1, 20);
            if (result.status.success) {
                // Existing comments are cleared on the UI thread, which draws them, before the new
                // page is applied there.
                WeShopCommentListView.getHandler(listView).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.getComments(listView).clear();
                    }
                });
                WeShopCommentListView.applyCommentList(listView, result);
                WeShopCommentListView.refreshFooter(listView);
            } else
                throw new Exception(result.status.message);
        } catch (final Exception e) {
            // A refused or failed reload shows its message, with Retry, on the UI thread.
            e.printStackTrace();
            WeShopCommentListView.getHandler(listView).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showError(listView, WeShopCommentListView.getActivity(listView), e.getMessage());
                }
            });
        }
    }
}
