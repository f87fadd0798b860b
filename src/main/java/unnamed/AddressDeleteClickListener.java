/*
 * Starts deletion of the receiver address shown in the detail view. It shows the view's loading
 * dialog and then runs AddressDeleteTask on a new thread, so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressDetailView;

public final class AddressDeleteClickListener implements View.OnClickListener {

	final WeShopReceiverAddressDetailView view;

	public AddressDeleteClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		new Thread(new AddressDeleteTask(this)).start();
	}
	
}
