/*
 * Runs on its own thread. When the result code is 60235, it starts the page's load task on yet
 * another new thread; any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

final class OrderDetailResultTask
        implements Runnable {
    private OrderDetailResultListener listener;
    private int resultCode;

    OrderDetailResultTask(OrderDetailResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    public final void run() {
        if (this.resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
        }
    }
}
