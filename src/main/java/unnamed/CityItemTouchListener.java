/*
 * Gives a city row press feedback. The touch color goes on at ACTION_DOWN, and any action other
 * than down and move restores the background that getView sets for that level and position.
 * Returning false leaves the event unconsumed, so the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener
{


	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private CityListAdapter adapter;
	private int position;

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{

		// The press color goes on at down and stays while
		// moving. Any other action restores the row color.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(
				R.color.city_bg_touch_color));
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{

			// 移动时不改变背景
		}
		else
		{
			switch (WeShopSelectCityView.getLevel(adapter.view))
			{
				case 1:
					if (position == 0)
					{
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view)
							.getString(R.color.back_ground)));
					}
					else
					{
						v.setBackgroundColor(Color.WHITE);
					}
					break;
				case 2:
					if (position == 0)
					{
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view)
							.getString(R.color.back_ground)));
					}
					else if (position != 1)
					{
						v.setBackgroundColor(Color.WHITE);
					}
					else
					{
						// Replacing "#ff" with "#7f" lowers the alpha byte from 255 to 127, so row
						// 1 at level 2 shows the background color at about half opacity. A string
						// that doesn't start with "#ff" is left unchanged.
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView
							.getActivity(adapter.view)
							.getString(R.color.back_ground)
							.replace("#ff", "#7f")));
					}

					break;
				default:
					v.setBackgroundColor(Color.WHITE);
					break;
			}
		}
		return false;
	}

}
