/*
 * Calls ApiClient.loadCities with 1 on a background thread and acts on the reply. A successful
 * list with children opens the picker in BaseActivity with the list, level 0 and an ActionItem of
 * type 200005, under request code 60234, which CityPickResultListener checks. A refused status or
 * an exception shows the status message or the network error. A successful list without children
 * shows the no-regions message.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable
{

	final CityListClickListener clickListener;

	CityListLoader(CityListClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public final void run()
	{
		try
		{
			CityListResult cityListResult = ApiClient.loadCities(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), 1);
			if (!cityListResult.status.success)
			{
				WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(new CityListFailRunnable(this, cityListResult));
			}
			else if (cityListResult.hasChildren)
			{
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityListResult);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				// The activity is started directly from this worker thread, not through the
				// handler.
				WeShopReceiverAddressAddView.getActivity(this.clickListener.view).startActivityForResult(intent, 60234);
			}
			else
			{
				WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(new CityListErrorRunnable(this));
			}
			// This line is reached after every branch; the catch dismisses the dialog on its own
			// because an exception skips this line.
			this.clickListener.view.loadingDialog.dismiss();
		}
		catch (Exception e)
		{
			this.clickListener.view.loadingDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(new CityListFailRunnable(this, null));
		}
	}

}
