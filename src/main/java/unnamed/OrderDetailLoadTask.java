/*
 * Loads the order detail for the page id of the page's activity through ApiClient and stores it on
 * the page. A failed status posts a failure message to the UI handler; a success calls updateViews
 * directly on the thread running this task. Any exception is logged, and its message is posted for
 * display.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
        implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    public final void run() {
        try {
        	// The detail is stored before its status is checked, because the failure task reads
        	// the message back from the page.
        	WeShopOrderDetailPage.setDetail(this.page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).pageInfo.id));
            if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
                WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailFailTask(this));
            } else {
                this.page.updateViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorTask(this, e));
        }
    }
}
