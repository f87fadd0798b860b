package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

/**
 * Asks the server for the direct-buy confirmation of the page's product, quantity and coupon, and
 * hands the answer to the page's handler (OrderSubmitUpdateTask).
 */
public final class OrderSubmitLoadTask implements Runnable {
	final OrderSubmitReloader owner;

	public OrderSubmitLoadTask(OrderSubmitReloader reloader) {
		this.owner = reloader;
	}

	@Override
	public final void run() {
		try {
			// Runs on a worker thread because of the network call. The view is reached again only
			// through its handler.
			WeShopOrderSubmitView.OrderParams params = WeShopOrderSubmitView.getOrderParams(this.owner.view);
			OrderSubmitResult result = ApiClient.getOrderConfirm(WeShopOrderSubmitView.getActivity(this.owner.view),
					params.query, params.quantity, params.couponId);
			// The result reaches the UI thread only through the handler. On any exception the
			// error is only logged, and the page keeps its last confirmation.
			WeShopOrderSubmitView.getHandler(this.owner.view).post(new OrderSubmitUpdateTask(this, result));
		} catch (Exception e) {
			ApiClient.logError("OrderSubmitLoadTask", "confirmation load failed", e);
		}
	}
}
