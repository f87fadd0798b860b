package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

/**
 * Error report for a failed region list on the receiver-address form, posted from its loader.
 */
final class CityListFailRunnable  implements Runnable
{

	private CityListLoader  loader;
	private CityListResult cityList;

	CityListFailRunnable(CityListLoader loader, CityListResult cityList)
	{
		this.loader = loader;
		this.cityList = cityList;
	}

	@Override
	public final void run() 
	{
		// Runs on the handler's thread and shows the failed status message (without a result, the
		// network error).
		WeShopReceiverAddressAddView.showError(loader.clickListener.view, WeShopReceiverAddressAddView.getActivity(loader.clickListener.view), cityList == null ? WeShopReceiverAddressAddView.getActivity(loader.clickListener.view).getString(R.string.net_error) : cityList.status.message);
	}

}
