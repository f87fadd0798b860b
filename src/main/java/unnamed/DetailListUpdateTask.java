/*
 * Runs on the page's handler after WeiboDetailLoader has stored a successful result, and appends
 * that page of items to whichever of the two list adapters the current list type selects. Both
 * branches take the same steps: drop the trailing row and append the new items. When the response
 * names a next page, they also add a load-more row and advance the page counter. They then refresh
 * the adapter and resize the list view. The progress dialog is dismissed at the end whatever the
 * list type.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class DetailListUpdateTask implements Runnable {
    private WeiboDetailLoader loader;

    DetailListUpdateTask(WeiboDetailLoader loader) {
        this.loader = loader;
    }
    @Override
    public final void run() {
        // List type 1 feeds the first adapter and first page counter, and 2 feeds the second; any
        // other value skips straight to dismissing the dialog.
        switch (WeiboDetailPageView.getListType(this.loader.page)) {
            case 1: {
                if (WeiboDetailPageView.getResult(this.loader.page).data.list.items.size() > 0) {
                    try {
                        // Removes the adapter's last entry. A LoadMoreItem is appended at the end
                        // whenever a further page exists, so this drops that row before the new
                        // items are added after it.
                        WeiboDetailPageView.getFirstAdapter(this.loader.page).items.remove(WeiboDetailPageView.getFirstAdapter(this.loader.page).getCount() - 1);
                        
                        for (WeiboListItem item: WeiboDetailPageView.getResult(this.loader.page).data.list.items) {
                            WeiboDetailPageView.getFirstAdapter(this.loader.page).items.add(item);
                        }
                        if (WeiboDetailPageView.getResult(this.loader.page).data.list.nextPage != null) {
                            WeiboDetailPageView.getFirstAdapter(this.loader.page).items.add(
                                new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.page).getString(
                                    R.string.order_takeout_more)));
                            // The next request asks for the page after the one just returned: with
                            // currentPage 2 the first page counter becomes 3. Without a next page
                            // the counter is left unchanged and no load-more row is added.
                            WeiboDetailPageView.setFirstPage(this.loader.page, WeiboDetailPageView.getResult(this.loader.page).page.currentPage + 1);
                        }
                        
                        WeiboDetailPageView.getFirstAdapter(this.loader.page).notifyDataSetChanged();
                        this.loader.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.page));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                if (WeiboDetailPageView.getResult(this.loader.page).data.list.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondAdapter(this.loader.page).items.remove(WeiboDetailPageView.getSecondAdapter(this.loader.page).getCount() - 1);
                        for (WeiboListItem item : WeiboDetailPageView.getResult(this.loader.page).data.list.items) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.page).items.add(item);
                        }
                        
                        if (WeiboDetailPageView.getResult(this.loader.page).data.list.nextPage != null) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.page).items.add(
                                new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.page).getString(
                                    R.string.order_takeout_more)));
                            WeiboDetailPageView.setSecondPage(this.loader.page, WeiboDetailPageView.getResult(this.loader.page).page.currentPage + 1);
                        }
                        
                        WeiboDetailPageView.getSecondAdapter(this.loader.page).notifyDataSetChanged();
                        this.loader.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.page));
                    }
                    catch (Exception e) {
                       
                        e.printStackTrace();
                    }
                }
                break;
            }
        }

        WeiboDetailPageView.getProgressDialog(this.loader.page).dismiss();
    }
}
