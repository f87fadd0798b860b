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
                // page is applied there. Any exception is only logged.
                WeShopCommentListView.getHandler(listView).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.getComments(listView).clear();
                    }
                });
                WeShopCommentListView.applyCommentList(listView, result);
                WeShopCommentListView.refreshFooter(listView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
