/*
 * Shows each PicItem of a list as a square thumbnail one eighth of the screen width on each side,
 * loaded through the activity's image loader. Tapping a thumbnail hands the item to
 * ImageItemClickListener, which reaches the activity through this adapter's view field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 图片列表适配器
 */
public final class ImageGridAdapter extends BaseAdapter {
    private ArrayList items;
    /**
     * Package-visible so ImageItemClickListener can reach the detail view and its activity.
     */
    final WeShopDetailPageView view;

    public ImageGridAdapter(WeShopDetailPageView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PicItem item = (PicItem) items.get(position);
        if (item != null) {
            // A new ImageView is built on every call; convertView is not reused.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(view));
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    WeShopDetailPageView.getActivity(view).screenWidth / 8,
                    WeShopDetailPageView.getActivity(view).screenWidth / 8));
            WeShopDetailPageView.getActivity(view).imageLoader.loadImage(
                    WeShopDetailPageView.getActivity(view),
                    item.picUrl, imageView,
                    WeShopDetailPageView.getActivity(view).screenWidth / 8,
                    WeShopDetailPageView.getActivity(view).screenWidth / 8,
                    null, 0);
            imageView.setOnClickListener(new ImageItemClickListener(this, item));
            return imageView;
        }
        // A null entry gets no thumbnail, and the passed-in convertView is returned as it is.
        return convertView;
    }
}
