/*
 * Posted when the search request throws. It only dismisses the progress dialog; it shows no error
 * text and leaves the list unchanged.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

final class SearchLoadFailureTask implements Runnable {
    private SearchItemsLoader loader;

    SearchLoadFailureTask(SearchItemsLoader loader) {
        this.loader = loader;
    }
    @Override
    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.view).dismiss();
    }
}
