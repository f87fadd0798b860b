/*
 * Posted when the search reply reports failure: it dismisses the progress dialog and shows the
 * status message through the view. If no adapter was ever created for this view, the list view is
 * explicitly given a null adapter and so stays empty.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

final class SearchLoadErrorTask implements Runnable {
    private SearchItemsLoader loader;
    private ProductListResponse result;

    SearchLoadErrorTask(SearchItemsLoader loader, ProductListResponse result) {
        this.loader = loader;
        this.result = result;
    }
    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.view).dismiss();
        WeShopShopHomeView.showError(this.loader.view,
            WeShopShopHomeView.getActivity(this.loader.view),
            this.result.status.message);
        if (WeShopShopHomeView.getAdapter(this.loader.view) == null) {
            WeShopShopHomeView.getListView(this.loader.view).setAdapter(null);
        }
    }
}
