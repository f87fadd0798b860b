/*
 * Feeds a list view from the list of entries it is given: each row shows the entry's title and,
 * when the entry has a source, that source's text. Both the row and its arrow get fresh click
 * listeners that carry this adapter and the entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

/**
 * The entries of a user's home page: title and source line; the row and its arrow open the
 * entry's action.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	final Context context;
	final WeShopPersonalCenterView view;
	/**
	 * Held as passed in, not copied, so the caller's later changes show once the list is told its
	 * data changed.
	 */
	private ArrayList<ListItemData> items;

	public PersonalCenterAdapter(Context context, WeShopPersonalCenterView view, ArrayList<ListItemData> items) {
		this.context = context;
		this.view = view;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalCenterItemHolder holder;
		// Only a new row is inflated and has its views looked up; the holder is stored as the
		// row's tag, so a recycled row reuses it without searching again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_center_item, null);
			holder = new PersonalCenterItemHolder(view);
			holder.title = (TextView) convertView.findViewById(R.id.center_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.center_item_subtitle);
			holder.arrow = (ImageView) convertView.findViewById(R.id.center_item_arrow);
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterItemHolder) convertView.getTag();
		}
		ListItemData item = items.get(position);
		holder.title.setText(item.title);
		// An entry without a source gets an empty subtitle, so a recycled row does not keep the
		// previous entry's text.
		holder.subtitle.setText(item.source == null ? "" : item.source.getText());
		// Listeners are set on every call, recycled row or not, so a reused row opens its current
		// entry and not the one it first showed.
		convertView.setOnClickListener(new PersonalCenterRowClickListener(this, item));
		holder.arrow.setOnClickListener(new PersonalCenterArrowClickListener(this, item));
		return convertView;
	}
}
