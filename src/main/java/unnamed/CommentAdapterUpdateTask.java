/*
 * Applies a loaded comment page to the comment list on the handler. In refresh mode it first
 * empties the shared comment list, then appends the page's items. For page 1 it builds and
 * attaches a fresh adapter, and for later pages it notifies the existing one; either way busy ends
 * false.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentAdapterUpdateTask implements Runnable {

    private WeShopCommentListView listView;

    public CommentAdapterUpdateTask(WeShopCommentListView view) {
        listView = view;
    }

    @Override
    public final void run() {
        // In refresh mode the old comments are dropped, and the list told so, before the new page
        // is appended.
        if (WeShopCommentListView.isRefreshing(listView)) {
            WeShopCommentListView.getComments(listView).clear();
            WeShopCommentListView.getAdapter(listView).notifyDataSetChanged();
        }
        // An empty result adds nothing, but busy is still cleared at the end.
        if (WeShopCommentListView.getListResult(listView).items.size() > 0) {
            Iterator<CommentItem> iter = WeShopCommentListView.getListResult(listView).items.iterator();
            while (iter.hasNext())
                WeShopCommentListView.getComments(listView).add(iter.next());
            // A page index above 1 means the adapter already exists over the same list, so a
            // notify is enough. Page 1 needs a new adapter bound to the list view.
            if (WeShopCommentListView.getPageIndex(listView) > 1) {
                WeShopCommentListView.getAdapter(listView).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(listView, new CommentListAdapter(
                        listView,
                        WeShopCommentListView.getActivity(listView),
                        WeShopCommentListView.getScrollListener(listView),
                        WeShopCommentListView.getComments(listView)));
                WeShopCommentListView.getListView(listView).setAdapter(
                        WeShopCommentListView.getAdapter(listView));
            }
        }
        WeShopCommentListView.setBusy(listView, false);
    }
}
