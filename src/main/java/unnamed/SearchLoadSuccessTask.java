/*
 * Posted after a successful search load, it dismisses the progress dialog and shows the view's
 * built items. On the first run it creates a ShopHomeAdapter and attaches it to the list view.
 * Later runs hand the new items to the existing adapter, notify it, and clear the searching flag
 * that the search action sets.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

final class SearchLoadSuccessTask implements Runnable {
    private SearchItemsLoader loader;

    SearchLoadSuccessTask(SearchItemsLoader loader) {
        this.loader = loader;
    }
    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.view).dismiss();
        if (WeShopShopHomeView.getAdapter(this.loader.view) == null) {
            WeShopShopHomeView.setAdapter(this.loader.view, new ShopHomeAdapter(this.loader.view,
                WeShopShopHomeView.getActivity(this.loader.view), WeShopShopHomeView.getItems(this.loader.view)));
            WeShopShopHomeView.getListView(this.loader.view).setAdapter(WeShopShopHomeView.getAdapter(this.loader.view));
        }
        else {
            WeShopShopHomeView.getAdapter(this.loader.view).setItems(WeShopShopHomeView.getItems(this.loader.view));
            WeShopShopHomeView.getAdapter(this.loader.view).notifyDataSetChanged();
            if (WeShopShopHomeView.isSearching(this.loader.view)) {
                WeShopShopHomeView.setSearching(this.loader.view, false);
            }
        }
    }
}
