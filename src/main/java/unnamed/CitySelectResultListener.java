/*
 * Relays the outcome of a deeper city level. Result 10000 is passed up with its data and this
 * screen finishes; result 10001 only finishes it. A completed choice therefore unwinds through
 * every level.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener
{

	private WeShopSelectCityView view;

	public CitySelectResultListener(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 60234)
			&& (resultCode == 10000))
		{
			WeShopSelectCityView.getActivity(view).setResult(10000,
				data);
			WeShopSelectCityView.getActivity(view).finish();
		}
		else if ((requestCode == 60234)
			&& (resultCode == 10001))
		{
			WeShopSelectCityView.getActivity(view).finish();
		}
	}

}
