/*
 * Adapter that renders each ListItemData as a row from the mlist_item layout. Recycled rows are
 * reused through a ListItemViewHolder kept in the view's tag. A row shows its thumbnail, title and
 * source when present, while its subtitle, tag, badge and footer stay hidden. Count and item
 * lookups read the items field, which ListDataUpdater swaps for the current list before calling
 * notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter {
	
	final MListView listView;
	
	private BaseActivity context;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that ListDataUpdater can assign the current list before notifying.
	 */
	List items;

	public ListItemAdapter(MListView listView,BaseActivity activity,
			PageScrollListener scrollListener, List list) {
		super(activity, scrollListener, list);
		this.listView=listView;
		this.context = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = list;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so an id names a place in the list, not a particular
		// item.
		return position;
	}

	@Override
	protected final View createItemView(int position, View convertView,
			ViewGroup parent) {
		ListItemData itemData = (ListItemData) this.items.get(position);
		ListItemViewHolder viewHolder;
		// A new row inflates the layout and caches its child views in a holder on the tag. A
		// recycled row takes the holder from the tag and skips the lookups.
		if (convertView == null) {
			viewHolder = new ListItemViewHolder(this.listView);
			convertView = this.inflater.inflate(R.layout.mlist_item, null);
			viewHolder.thumbnail = ((ImageView) convertView
					.findViewById(R.id.thumbnail));
			viewHolder.title = ((TextView) convertView.findViewById(R.id.title));
			viewHolder.subtitle = ((TextView) convertView
					.findViewById(R.id.subtitle));
			viewHolder.source = ((TextView) convertView.findViewById(R.id.source));
			viewHolder.tag = ((TextView) convertView.findViewById(R.id.tag));
			viewHolder.badge = ((ImageView) convertView.findViewById(R.id.badge));
			viewHolder.footer = ((TextView) convertView.findViewById(R.id.footer));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ListItemViewHolder) convertView.getTag();
		}

		// imageUrls must hold at least one entry, and an empty first URL hides the thumbnail.
		// Otherwise the image is loaded as a square of 95 dp converted to pixels, from a URL built
		// for that size.
		if (!itemData.imageUrls.get(0).equals("")) {
			viewHolder.thumbnail.setVisibility(View.VISIBLE);
			int size = DensityUtils.dpToPx(this.context, 95.0F);
			this.context.imageLoader.loadImage(
					this.context,
					ApiClient.buildImageUrl(this.context,
							itemData.imageUrls.get(0), size, size),
					viewHolder.thumbnail, this.context.defaultImage, size, size, null, 0);
						
		} else {			
			viewHolder.thumbnail.setVisibility(View.GONE);
		}

		// The title must not be null. An empty title hides the view, and any other title is
		// rendered as HTML.
		if (!itemData.title.equals("")) {
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText(Html.fromHtml(itemData.title));
		} else {
			viewHolder.title.setVisibility(View.GONE);
		}

		if (itemData.source != null) {
			viewHolder.source.setVisibility(View.VISIBLE);
			viewHolder.source.setText(itemData.source.getText());
		} else {
			viewHolder.source.setVisibility(View.GONE);
		}
		// These four views are hidden on every bind, so a recycled row never shows stale values in
		// them.
		viewHolder.subtitle.setVisibility(View.GONE);
		viewHolder.tag.setVisibility(View.GONE);
		viewHolder.badge.setVisibility(View.GONE);
		viewHolder.footer.setVisibility(View.GONE);
		// A fresh listener is set on each bind, so a recycled row opens the action of its current
		// item.
		convertView.setOnClickListener(new ListItemActionClickListener(this,
				itemData));
		return convertView;
	}
}
