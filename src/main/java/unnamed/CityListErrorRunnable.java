/*
 * Runs on the add view's handler and posts CityListNoRegionsRunnable to the same handler, so the
 * no-regions message shows on a later pass of the message loop.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable
{

	final CityListLoader loader;

	CityListErrorRunnable(CityListLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run() 
	{
		WeShopReceiverAddressAddView.getHandler(loader.clickListener.view).post(new CityListNoRegionsRunnable(this));
	}

}
