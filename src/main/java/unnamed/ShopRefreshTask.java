package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Shows the status message from a submit result through the page view.
 */
final class ShopRefreshTask implements Runnable {

    private DetailTask parent;
    private SubmitResult entry;

    ShopRefreshTask(DetailTask task, SubmitResult result) {
        parent = task;
        entry = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(parent.detail.pageView,
                WeShopDetailPageView.getActivity(parent.detail.pageView), entry.status.message);
    }
}
