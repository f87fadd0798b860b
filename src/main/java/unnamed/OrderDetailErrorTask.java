/*
 * Shows the message of an exception caught while the order detail loaded. It uses the load task's
 * page and that page's activity, and the load task posts it to the page's UI handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
        implements Runnable {
    private Exception exception;
    private OrderDetailLoadTask loadTask;

    OrderDetailErrorTask(OrderDetailLoadTask loadTask, Exception exception) {
        this.loadTask = loadTask;
        this.exception = exception;
    }

    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loadTask.page, WeShopOrderDetailPage.getActivity(this.loadTask.page), this.exception.getMessage());
    }
}
