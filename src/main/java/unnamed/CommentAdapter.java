/*
 * Binds each CommentItem in a shared list to one row of the detail page's comment list, and reuses
 * recycled rows through a CommentViewHolder kept in the row's tag. Each text field or image of the
 * item shows its view when it has content and hides it when it does not. Each bind also attaches
 * new delete, reply and avatar click listeners that hold the item and its position. The items list
 * is shared with those listeners: the delete flow later removes the item from it and refreshes the
 * list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
	final WeShopDetailPageView view;
	private int thumbSize;
	private LayoutInflater inflater;
	ArrayList items;

	public CommentAdapter(WeShopDetailPageView view, ArrayList items) {
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));

		// Avatar size is 40 dp in pixels. The same value is used for both the width and the height
		// of the image URL request and the load, so avatars are square.
		thumbSize = DensityUtils.dpToPx(WeShopDetailPageView.getActivity(view), 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The id is only the position, so a row's id shifts once an earlier item is removed.
		return pos;
	}

	@Override
	public final View getView(final int pos, View convertView, final ViewGroup parent) {
		CommentItem item = (CommentItem) items.get(pos);
		// A null entry skips all binding and returns convertView exactly as it was passed.
		if (item != null) {
			CommentViewHolder holder = null;
			// Only a new row looks up its child views. A recycled row gets the cached holder from
			// its tag instead.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.comment_list_item, null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.avatar_image);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.name_text);
				holder.vipIcon = (ImageView) convertView
						.findViewById(R.id.level_icon);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.date_text);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.content_text);
				holder.replyIcon = (ImageView) convertView
						.findViewById(R.id.reply_icon);
				holder.deleteView = (TextView) convertView
						.findViewById(R.id.delete_text);
				holder.images = (LayoutImageView) convertView
						.findViewById(R.id.images_row);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}

			// Each branch sets visibility both ways because a recycled row still shows whatever
			// the previous item left there.
			if (item.images == null || item.images.size() <= 0) {
				holder.images.setVisibility(View.GONE);
			} else {
				holder.images.setVisibility(View.VISIBLE);
				holder.images.setImageResource(
						WeShopDetailPageView.getActivity(this.view), item.images);
			}

			// An empty avatarUrl hides the avatar. Otherwise the image URL and the loader both use
			// thumbSize as width and height, with the activity's default image.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(
						WeShopDetailPageView.getActivity(this.view),
						ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(this.view),
								item.avatarUrl, thumbSize, thumbSize),
						holder.avatar, WeShopDetailPageView.getActivity(this.view).defaultImage,
						thumbSize, thumbSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.nickname.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.nickname);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}

			// A vipLevel of 0 hides the icon, 1 shows the gold badge, and any other value shows
			// the silver badge.
			if (item.vipLevel != 0) {
				holder.vipIcon.setVisibility(View.VISIBLE);
				if (item.vipLevel == 1) {
					holder.vipIcon
							.setImageResource(R.drawable.vip_level_gold);
				} else {
					holder.vipIcon
							.setImageResource(R.drawable.vip_level_silver);
				}
			} else {
				holder.vipIcon.setVisibility(View.GONE);
			}

			if (!item.date.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.date);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}

			if (!item.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}

			if (item.deletable) {
				holder.deleteView.setVisibility(View.VISIBLE);
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind, so a recycled row acts on the item and
			// position it shows now. The delete listener is attached even when the delete view is
			// hidden.
			holder.deleteView.setOnClickListener(new CommentDeleteClickListener(
					this, item, pos));
			holder.replyIcon.setOnClickListener(new DetailReplyClickListener(this,
					item, pos));
			holder.avatar.setOnClickListener(new DetailUserProfileClickListener(
					this, item));
		}
		return convertView;
	}
}
