/*
 * Adapter that shows a grid's content items as square image cells. It takes the grid view's
 * content item list when constructed, and GridRefreshTask may later replace that list and call
 * notifyDataSetChanged for later pages. Each cell loads its image through the activity's image
 * loader at the grid's cell size, and a tap goes to GridImageClickListener with that cell's item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.MyGridImageView;
import cn.ralrotra.client3451158.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  private CListGridView view;
  /**
   * Package-visible so GridRefreshTask can replace the list when it appends a later page.
   */
  ArrayList items;
  BaseActivity activity;

  GridImageAdapter(CListGridView view, BaseActivity activity)
  {
    this.view = view;
    this.items = CListGridView.getContentItems(view);
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView cell = null;
    ContentItem item = (ContentItem)this.items.get(position);
    // A cell is built only when there is no view to recycle. A null item with nothing to recycle
    // yields a null view.
    if (convertView == null)
    {
      if (item == null)
        return cell;
      cell = new MyGridImageView(this.activity, true);
      // Width and height both use the cell size, so every new cell is square.
      cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
      cell.setAdjustViewBounds(false);
    }
    else
    {
      cell = (MyGridImageView)convertView;
    }
    String url = ApiClient.buildImageUrl(this.activity, item.image, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view));
    this.activity.imageLoader.loadImage(this.activity, url, cell, this.activity.defaultImage, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view), null, 0);
    cell.setClickable(true);
    // The listener is set on every bind, because a recycled cell would otherwise keep the item it
    // showed before.
    cell.setOnClickListener(new GridImageClickListener(this, item));
    return cell;
  }
}
