/*
 * Binds feed entries to rows inflated from one layout, split into two view types. Type 0 rows
 * carry pictures and a FriendDynamicImageHolder; type 1 rows hide the picture block and carry a
 * FriendDynamicTextHolder. getView picks the path by whether the entry's image list is empty. Both
 * paths fill the same text fields and avatar through show. Only picture rows pass the image URLs
 * to the LayoutImageView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed: avatar, name, what they did, their text, when, their pictures
 * (a row without pictures is a text row, with a holder of its own).
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private BaseActivity activity;
	private WeShopFriendDynamicView view;
	private ArrayList<DynamicListResult.Dynamic> items;

	public FriendDynamicAdapter(BaseActivity activity, WeShopFriendDynamicView view,
			ArrayList<DynamicListResult.Dynamic> items) {
		this.activity = activity;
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

	/**
	 * Must match the two values getItemViewType returns, since the list recycles a row only into a
	 * position of the same type.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// Uses the same empty-images test as getView, so a recycled row's tag always holds the
		// holder class that path casts it to.
		return items.get(position).images.isEmpty() ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (items.get(position).images.isEmpty())
			return getTextView(items.get(position), convertView);
		FriendDynamicImageHolder holder;
		// A null convertView is a new row: inflate it, look each child up once and keep them in
		// the tag. A recycled row already carries its holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
			holder = new FriendDynamicImageHolder(view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
			holder.images = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
			convertView.setTag(holder);
		} else {
			holder = (FriendDynamicImageHolder) convertView.getTag();
		}
		DynamicListResult.Dynamic item = items.get(position);
		show(item, holder.avatar, holder.nameView, holder.titleView, holder.contentView, holder.timeView);
		holder.images.setImageResource(activity, item.images);
		return convertView;
	}

	private View getTextView(DynamicListResult.Dynamic item, View convertView) {
		FriendDynamicTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
			// The picture block is hidden only when the row is made. Recycled type 1 rows only
			// return to this method, so it stays hidden.
			convertView.findViewById(R.id.dynamic_images).setVisibility(View.GONE);
			holder = new FriendDynamicTextHolder(view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
			convertView.setTag(holder);
		} else {
			holder = (FriendDynamicTextHolder) convertView.getTag();
		}
		show(item, holder.avatar, holder.nameView, holder.titleView, holder.contentView, holder.timeView);
		return convertView;
	}

	private void show(DynamicListResult.Dynamic item, RoundImageView avatar, TextView nameView, TextView titleView,
			TextView contentView, TextView timeView) {
		// The pixel value for 40 dp is used both as the size in the image URL and as the target
		// width and height.
		int size = DensityUtils.dpToPx(activity, 40.0F);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.avatarUrl, size), avatar,
				activity.defaultImage, size, size, null, 0);
		nameView.setText(item.nickname);
		titleView.setText(item.title);
		contentView.setText(item.content);
		timeView.setText(item.date);
	}
}
