/*
 * Handler for the region-picker button: it shows the add view's loading dialog and runs
 * CityListLoader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

public final class CityListClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public CityListClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		this.view.loadingDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
