package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Opens an item's action: in the order list the order's first action, in the order detail the
 * product's goods page.
 */
public final class OrderItemClickListener implements View.OnClickListener {
	private Activity activity;
	private ActionItem action;

	OrderItemClickListener(MyOrderAdapter adapter, OrderGroup order) {
		this.activity = adapter.activity;
		// The order must have at least one action, or this constructor throws.
		this.action = order.actions.get(0);
	}

	OrderItemClickListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.activity = adapter.activity;
		// Null for the summary row or a product without goods, and Dialogs.openAction then
		// receives null.
		this.action = product.goods;
	}

	@Override
	public void onClick(View v) {
		Dialogs.openAction(activity, action, null);
	}
}
