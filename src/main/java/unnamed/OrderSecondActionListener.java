package unnamed;

import android.view.View;

/**
 * Runs the second action of a product row in the order detail.
 */
public final class OrderSecondActionListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderProduct product;

	OrderSecondActionListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// Precondition: product.actions holds at least two entries, or get(1) throws on the click.
		Dialogs.openAction(adapter.activity, product.actions.get(1), null);
	}
}
