package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
        implements Runnable {
    private Exception exception;
    private OrderDetailLoadTask loadTask;

    OrderDetailErrorTask(OrderDetailLoadTask paramOrderDetailLoadTask, Exception paramException) {
        this.loadTask = paramOrderDetailLoadTask;
        this.exception = paramException;
    }

    /**
     * Shows the caught exception's message, which some exceptions leave null.
     */
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loadTask.page, WeShopOrderDetailPage.getActivity(this.loadTask.page), this.exception.getMessage());
    }
}
