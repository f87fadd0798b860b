/*
 * Adapter that shows a grid's image items as square cells, where a tap filters the grid by that
 * item. Its list comes from the grid view's image item list, and GridRefreshTask may replace it
 * for later pages. Unlike the content adapter, it builds the image URL from one size, passes 0 as
 * the loader's second size, and centres the image in the cell without scaling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.MyGridImageView;
import cn.ralrotra.client3451158.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{
  /**
   * Package-visible so GridItemClickListener can reach the grid view it reloads.
   */
  final CListGridView view;
  ArrayList items;
  private BaseActivity activity;

  GridItemAdapter(CListGridView view, BaseActivity activity)
  {
    this.view = view;
    this.items = CListGridView.getImageItems(view);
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
    if (convertView == null)
    {
      // A new cell is built only when nothing is offered for recycling. A null item in that case
      // returns a null view.
      if ((ImageItem)this.items.get(position) == null)
        return cell;
      cell = new MyGridImageView(this.activity, true);
      cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
      cell.setAdjustViewBounds(false);
      cell.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      cell = (MyGridImageView)convertView;
    }
    ImageItem item = (ImageItem)this.items.get(position);
    String url = ApiClient.buildImageUrl(this.activity, item.image, CListGridView.getCellSize(this.view));
    this.activity.imageLoader.loadImage(this.activity, url, cell, this.activity.defaultImage, CListGridView.getCellSize(this.view), 0, null, 0);
    cell.setClickable(true);
    // A fresh listener on each bind makes a recycled cell filter by the item it now shows.
    cell.setOnClickListener(new GridItemClickListener(this, item));
    return cell;
  }
}
