/*
 * Feeds a list view from the photo list held by a WeShopAlbumView, reading that list through the
 * view on every call rather than keeping its own copy. Each cell is inflated from album_cell, and
 * its ImageView is kept as the cell's tag for reuse. A click on any cell goes to
 * RemovePhotoClickListener with the cell's position. The count is one less than the list size, so
 * the last list entry never gets a cell.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter
{
  final WeShopAlbumView view;

  public AlbumAdapter(WeShopAlbumView albumView)
  {
    this.view = albumView;
  }

  @Override
  public final Object getItem(int position)
  {
    return WeShopAlbumView.getPhotos(this.view).get(position);
  }

  @Override
  public final int getCount()
  {
    // One less than the list size: with four photos in the list, three cells are shown and
    // position 3 is never requested.
    return -1 + WeShopAlbumView.getPhotos(this.view).size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AlbumPhoto photo = WeShopAlbumView.getPhotos(this.view).get(position);
    // A null entry skips binding and returns convertView as it was passed in.
    if (photo != null)
    {
      ImageView imageView;
      // A recycled cell already carries its ImageView as the tag, so only a fresh cell needs
      // inflating and a findViewById lookup.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        imageView = (ImageView)convertView.getTag();
      }
      else
      {
        convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.view)).inflate(R.layout.album_cell, null);
        imageView = (ImageView)convertView.findViewById(R.id.avatar_image);
        convertView.setTag(imageView);
      }
      // Only type 1 photos are loaded, with the photo id turned into a string as the image key.
      if (photo.type == 1)
        WeShopAlbumView.getActivity(this.view).imageLoader.loadImage(WeShopAlbumView.getActivity(this.view), "" + photo.id, imageView, null, 0, 0, null, 5);
      // A new listener is set on each bind so it holds the position this cell shows now.
      convertView.setOnClickListener(new RemovePhotoClickListener(this, position));
    }
    return convertView;
  }
}
