package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Shows the status message from a submit result through the page view.
 */
final class ShopRefreshTask implements Runnable {

    private DetailTask task;
    private SubmitResult result;

    ShopRefreshTask(DetailTask task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(task.detail.pageView,
                WeShopDetailPageView.getActivity(task.detail.pageView), result.status.message);
    }
}
