package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAlbumView;

/**
 * Grid adapter for the album; each cell removes its photo when tapped.
 */
public final class AlbumAdapter extends BaseAdapter
{
  final WeShopAlbumView view;

  public AlbumAdapter(WeShopAlbumView paramWeShopAlbumView)
  {
    this.view = paramWeShopAlbumView;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return (AlbumPhoto)WeShopAlbumView.getPhotos(this.view).get(paramInt);
  }

  @Override
  public final int getCount()
  {
    // The grid shows one entry fewer than the list holds: 10 entries give 9 cells.
    return -1 + WeShopAlbumView.getPhotos(this.view).size();
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AlbumPhoto localAlbumPhoto = (AlbumPhoto)WeShopAlbumView.getPhotos(this.view).get(paramInt);
    if (localAlbumPhoto != null)
    {
      ImageView localImageView;
      // A recycled cell keeps its ImageView in its tag, so the layout is inflated only once per
      // cell.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localImageView = (ImageView)paramView.getTag();
      }
      else
      {
        paramView = LayoutInflater.from(WeShopAlbumView.getActivity(this.view)).inflate(R.layout.album_cell, null);
        localImageView = (ImageView)paramView.findViewById(R.id.avatar_image);
        paramView.setTag(localImageView);
      }
      // Only entries of type 1 have an image loaded, keyed by their id as a string.
      if (localAlbumPhoto.type == 1)
        WeShopAlbumView.getActivity(this.view).imageLoader.loadImage(WeShopAlbumView.getActivity(this.view), "" + localAlbumPhoto.id, localImageView, null, 0, 0, null, 5);
      // The listener captures the position at bind time.
      paramView.setOnClickListener(new RemovePhotoClickListener(this, paramInt));
    }
    return paramView;
  }
}
