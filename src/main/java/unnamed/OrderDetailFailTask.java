/*
 * Shows the status message of the detail stored on the page. The load task posts it to the UI
 * handler when that detail's status is not successful.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

final class OrderDetailFailTask
        implements Runnable {
    private OrderDetailLoadTask loadTask;

    OrderDetailFailTask(OrderDetailLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    public final void run() {
    	WeShopOrderDetailPage.showMessage(this.loadTask.page, WeShopOrderDetailPage.getActivity(this.loadTask.page), WeShopOrderDetailPage.getDetail(this.loadTask.page).status.message);
    }
}
