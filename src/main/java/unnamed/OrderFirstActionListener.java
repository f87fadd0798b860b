package unnamed;

import android.view.View;

/**
 * Runs the first action of a product row in the order detail.
 */
public final class OrderFirstActionListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderProduct product;

	OrderFirstActionListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// Precondition: product.actions is non-empty, or get(0) throws on the click.
		Dialogs.openAction(adapter.activity, product.actions.get(0), null);
	}
}
