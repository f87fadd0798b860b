/*
 * Handles a tap on a city row by comparing its position with the current level. Positions at or
 * past the level are choices; lower positions are the path rows shown above them. Below level 2 a
 * choice loads its children on a worker thread, and at level 2 it ends the selection.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener
{

	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// Loading Panel
		WeShopSelectCityView.getLoadingDialog(adapter.view).show();
		if (position >= WeShopSelectCityView.getLevel(adapter.view))
		{
			if (WeShopSelectCityView.getLevel(adapter.view) < 2)
			{
				new Thread(new CityLoader(this)).start();
				// The loader dismisses the dialog once the children are loaded.
				return;
			}
			else
			{
				// 返回上一级
				WeShopSelectCityView.getPreCities(adapter.view).add(adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
					WeShopSelectCityView.getPreCities(adapter.view));
				intent.putExtras(bundle);
				// 设置返回的列表的值
				WeShopSelectCityView.getActivity(adapter.view).setResult(
					10000, intent);
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		}
		else if (position == 1)
		{
			WeShopSelectCityView.getActivity(adapter.view).finish();
		}
		else if (position == 0)
		{
			// Result 10001 makes the parent's CitySelectResultListener finish as well.
			if (WeShopSelectCityView.getLevel(adapter.view) == 2)
			{
				WeShopSelectCityView.getActivity(adapter.view).setResult(
					10001);
			}

			WeShopSelectCityView.getActivity(adapter.view).finish();
		}
		WeShopSelectCityView.getLoadingDialog(adapter.view).dismiss();// 关闭

	}
}
