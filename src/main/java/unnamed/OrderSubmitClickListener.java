/*
 * Submit-button handler for the order submit view: it hands the order info's action to
 * Dialogs.openAction with the view's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView submitView;

	public OrderSubmitClickListener(WeShopOrderSubmitView submitView)
	{
		this.submitView = submitView;
	}

	@Override
	public final void onClick(View v) 
	{
		Dialogs.openAction(WeShopOrderSubmitView.getActivity(submitView), WeShopOrderSubmitView.getOrderInfo(submitView).action , null);
	}

}
