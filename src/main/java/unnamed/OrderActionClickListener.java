package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The second action of an order row: asks for confirmation, then OrderConfirmDialogListener opens
 * it with the order's ids.
 */
public final class OrderActionClickListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final OrderGroup order;

	OrderActionClickListener(MyOrderAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Uses the second action, so the order needs at least two actions or get(1) throws.
		ActionItem action = order.actions.get(1);
		new AlertDialog.Builder(adapter.activity).setTitle(action.title)
				.setMessage(action.confirmText.equals("") ? action.title : action.confirmText)
				.setPositiveButton(R.string.ok, new OrderConfirmDialogListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogClickListener(adapter.view)).show();
	}
}
