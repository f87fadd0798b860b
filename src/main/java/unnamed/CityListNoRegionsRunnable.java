/*
 * Last step of the no-regions path from CityListLoader: it reaches the add view through the
 * CityListErrorRunnable chain and shows the address_no_regions string through showError.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

final class CityListNoRegionsRunnable implements Runnable
{

	private CityListErrorRunnable parent;

	CityListNoRegionsRunnable(CityListErrorRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showError(parent.loader.clickListener.view, WeShopReceiverAddressAddView.getActivity(parent.loader.clickListener.view), parent.loader.clickListener.view.getResources().getString(R.string.address_no_regions));
	}

}
