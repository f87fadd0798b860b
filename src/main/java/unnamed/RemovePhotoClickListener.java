/*
 * Removes the clicked photo from the album list and updates the related views. A type 1 photo is
 * first unchecked in the selection list wherever an id matches. Then the photo count, the count
 * label and the photo grid are refreshed from the adapter's count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopAlbumView;

final class RemovePhotoClickListener
  implements View.OnClickListener
{
  private int position;
  private AlbumAdapter adapter;

  RemovePhotoClickListener(AlbumAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // Ids in the selection are turned into strings and compared with the photo id, and every match
    // is unchecked, not only the first one.
    if (WeShopAlbumView.getPhotos(this.adapter.view).get(this.position).type == 1)
    {
      // uncheck the matching entry in the selection list
      for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.view).ids.size(); i++)
        if (("" + WeShopAlbumView.getSelection(this.adapter.view).ids.get(i)).equals(WeShopAlbumView.getPhotos(this.adapter.view).get(this.position).id))
          WeShopAlbumView.getSelection(this.adapter.view).checked.set(i, false);
      WeShopAlbumView.getSelectionAdapter(this.adapter.view).notifyDataSetChanged();
    }
    // Removing an entry shifts all later entries down one place; notifyDataSetChanged then rebinds
    // the cells, so each cell gets a listener that holds its new position.
    WeShopAlbumView.getPhotos(this.adapter.view).remove(this.position);
    // The adapter count is the list size minus one: a list left with 5 entries gives 4, and the
    // label reads "4/9".
    WeShopAlbumView.setPhotoCount(this.adapter.view, this.adapter.getCount());
    WeShopAlbumView.getCountText(this.adapter.view).setText(this.adapter.getCount() + "/9");
    WeShopAlbumView.getPhotoAdapter(this.adapter.view).notifyDataSetChanged();
  }
}
