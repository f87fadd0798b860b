/*
 * Binds the city list for one level of the picker, reusing row views through CityItemHolder tags.
 * Each bind attaches fresh touch and click listeners that carry the row position. It also colors
 * the row by level: row 0 at levels 1 and 2, and row 1 at level 2, are set apart from the other
 * rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
	final WeShopSelectCityView view;
	private LayoutInflater inflater;
	/**
	 * Raw list of CityItem entries, shared with the listeners, which read the tapped item by
	 * position. The constructor replaces this default empty list.
	 */
	public ArrayList cities = new ArrayList();

	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities)
	{
		this.view = view;
		this.cities = cities;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CityItem item = (CityItem) cities.get(position);
		if (item != null)
		{
			CityItemHolder holder;
			// A tag that is missing or of another type means the view was not inflated here, so a
			// new row and holder are made.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityItemHolder)))
			{
				holder = new CityItemHolder(this);
				convertView = inflater.inflate(R.layout.city_list_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.city_list_item_name);

				convertView.setTag(holder);
			}
			else
			{
				holder = (CityItemHolder) convertView.getTag();
			}
			// An empty name is set too, so a recycled row drops the previous city's name.
			holder.nameView.setText(item.name);
			
			// Listeners are recreated on every bind, because otherwise a recycled row would act on
			// the position it was first bound to.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			
			// A background is set in every branch, since a recycled row keeps the color of its
			// previous position.
			switch (WeShopSelectCityView.getLevel(view))
			{
				case 1:
					if (position == 0)
					{
						convertView.setBackgroundResource(R.color.back_ground);
					}
					else
					{
						convertView.setBackgroundResource(R.color.city_list_section_bg);
					}
					break;
				case 2:
					if (position == 0)
					{
						convertView.setBackgroundResource(R.color.back_ground);
					}
					else if (position != 1)
					{
						convertView.setBackgroundResource(R.color.city_list_section_bg);
					}
					else
					{
						convertView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(view).getString(
								R.color.back_ground).replace("#ff", "#7f")));
					}

					break;
				default:
					convertView.setBackgroundResource(R.color.city_list_section_bg);
					break;
			}
			 
			
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
		
}
