/*
 * Builds a fresh ActionItem on each tap, titled after the order and carrying its id as the
 * parameter, and hands it to Dialogs.openAction.
 */
package unnamed;

import android.view.View;

/**
 * Opens the detail page (type 233) of the order a row shows.
 */
public final class OrderRowClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private OrderGroup order;

	OrderRowClickListener(MyOrderAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ActionItem detail = new ActionItem();
		detail.actionType = 233;
		detail.title = order.title;
		// For order 42 the parameter reads "OID=42".
		detail.actionParam = "OID=" + order.id;
		detail.keepInHistory = true;
		Dialogs.openAction(adapter.activity, detail, null);
	}
}
