/*
 * Supplies full-width image views for a detail page's image gallery from a list of image paths.
 * Each row's ImageView is sized to the screen width and a fixed-ratio height when the row is
 * inflated. The same size is then requested from the image URL builder and the activity's image
 * loader, with the default image as placeholder. Recycled rows keep their view from the tag and
 * only load a new image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	private WeShopDetailPageView view;
	private LayoutInflater inflater;
	private List items;

	public DetailImageAdapter(WeShopDetailPageView view, List items) {
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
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
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		if (convertView == null) {
			// Layout size and CENTER_CROP are set only when a row is inflated, because recycled
			// rows already carry them.
			convertView = inflater.inflate(R.layout.detail_image, null);
			imageView = (ImageView) convertView.findViewById(R.id.detail_image);
			// images are shown with a fixed height-to-width ratio of 0.739
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
			// Integer math cuts off the fraction: for a 1080 px wide screen, 1080 * 739 / 1000 =
			// 798120 / 1000 = 798 px.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The ImageView itself is the tag, with no separate holder class, since a row has just
			// one child that matters.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		String imagePath = (String) items.get(pos);
		// The URL asks for the same width and height as the view, so the server image fits the
		// crop box.
		WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view),
				ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(this.view), imagePath,
						WeShopDetailPageView.getActivity(this.view).screenWidth,
						WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000),
				imageView, WeShopDetailPageView.getActivity(this.view).defaultImage,
				WeShopDetailPageView.getActivity(this.view).screenWidth,
				WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}
}
