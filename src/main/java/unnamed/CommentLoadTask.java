/*
 * Loads one page of comments, 20 items, for the list view's current query and page index, and
 * stores it on the view through applyCommentList. It then records the total count, sets busy from
 * the page's hasNext flag, marks whether this is the last page and refreshes the footer. Refusals
 * and thrown errors are turned into error views through tasks posted to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {

    final WeShopCommentListView listView;

    public CommentLoadTask(WeShopCommentListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        // Busy is raised before the request so overlapping loads can check it.
        WeShopCommentListView.setBusy(listView, true);
        try {
            // Query type 222 is a user's comments and any other type a shop's. Both fetch the list
            // that the query's actionParam names.
            if (WeShopCommentListView.getQuery(listView).actionType == 222) {
                WeShopCommentListView.applyCommentList(listView,
                        ApiClient.getCommentList(
                                WeShopCommentListView.getActivity(listView),
                                WeShopCommentListView.getQuery(listView).actionParam,
                                WeShopCommentListView.getPageIndex(listView), 20));
            } else {
                WeShopCommentListView.applyCommentList(listView,
                        ApiClient.getCommentList(
                                WeShopCommentListView.getActivity(listView),
                                WeShopCommentListView.getQuery(listView).actionParam,
                                WeShopCommentListView.getPageIndex(listView), 20));
            }
            if (!WeShopCommentListView.getListResult(listView).status.success) {
                WeShopCommentListView.getHandler(listView).post(new CommentLoadRefusedTask(this));
            } else {
                // The server's total feeds the view's page count, which the last-page check below
                // compares against.
                WeShopCommentListView.setTotalCount(listView,
                        WeShopCommentListView.getListResult(listView).paging.total);
                // Busy takes the hasNext value, so it stays true while more pages exist and
                // becomes false on the last one.
                WeShopCommentListView.setBusy(listView,
                        WeShopCommentListView.getListResult(listView).paging.hasNext);
                // lastPage is true only when the page index equals the page count, that is, on
                // the last page.
                if (WeShopCommentListView.getPageIndex(listView) == WeShopCommentListView.getPageCount(listView))
                    WeShopCommentListView.getListView(listView).lastPage = true;
                else
                    WeShopCommentListView.getListView(listView).lastPage = false;
                // The footer is refreshed after lastPage is set so it reflects whether more pages
                // can be loaded.
                WeShopCommentListView.refreshFooter(listView);
            }
        } catch (Exception e) {
            // Busy is cleared first so a later load is not blocked by the failed one.
            WeShopCommentListView.setBusy(listView, false);
            WeShopCommentListView.getHandler(listView).post(new CommentErrorTask(this, e));
        }
    }
}
