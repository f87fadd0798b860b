/*
 * Confirm handler for the quantity dialog on the order submit view. It closes the dialog, writes
 * the range control's value into the order parameters, and shows that value in the quantity label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.MyRange;
import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView submitView;
	private MyRange range;
	private Dialog dialog;

	public RangeSelectClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
	{
		this.submitView = submitView;
		this.dialog = dialog;
		this.range = range;
	}

	public final void onClick(View v)
	{
		this.dialog.dismiss();
		WeShopOrderSubmitView.getOrderParams(submitView).quantity = this.range.getValue();
		// The value is boxed for String.format; for example, 4 becomes Integer 4 and is
		// substituted into cart_quantity_format.
		WeShopOrderSubmitView.getQuantityView(submitView).setText(String.format(submitView.getResources().getString(R.string.cart_quantity_format), new Object[] { Integer.valueOf(this.range.getValue()) }));
	}
}
