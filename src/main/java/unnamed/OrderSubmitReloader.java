package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

/**
 * Loads the direct-buy confirmation (again): when the page opens, when the quantity dialog closes
 * and when a coupon is picked.
 */
public final class OrderSubmitReloader implements DialogInterface.OnDismissListener {
	final WeShopOrderSubmitView view;

	public OrderSubmitReloader(WeShopOrderSubmitView submitView) {
		this.view = submitView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Each dismissal starts a new thread. Earlier loads are not stopped, so their answers can
		// arrive in any order.
		new Thread(new OrderSubmitLoadTask(this)).start();
	}
}
