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

/**
 * Grid of image items. Tapping one reloads the grid filtered by that item.
 */
public final class GridItemAdapter extends BaseAdapter
{
  final CListGridView view;
  ArrayList items;
  private BaseActivity activity;

  GridItemAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
  {
    this.view = paramCListGridView;
    this.items = CListGridView.getImageItems(paramCListGridView);
    this.activity = paramBaseActivity;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyGridImageView localMyGridImageView = null;
    if (paramView == null)
    {
      // With no recycled view, a null entry yields null instead of a cell.
      if ((ImageItem)this.items.get(paramInt) == null)
        return localMyGridImageView;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
      localMyGridImageView.setAdjustViewBounds(false);
      // CENTER draws the thumbnail unscaled in the middle of the square cell.
      localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      localMyGridImageView = (MyGridImageView)paramView;
    }
    ImageItem localImageItem = (ImageItem)this.items.get(paramInt);
    // The thumbnail is requested by a single size, and the loader below receives 0 as its second
    // size.
    String str2 = ApiClient.buildImageUrl(this.activity, localImageItem.image, CListGridView.getCellSize(this.view));
    BaseActivity localBaseActivity = this.activity;
    BaseActivity localBaseActivity2 = this.activity;
    int i = CListGridView.getCellSize(this.view);
    this.activity.imageLoader.loadImage(localBaseActivity, str2, localMyGridImageView, localBaseActivity2.defaultImage, i, 0, null, 0);
    localMyGridImageView.setClickable(true);
    // Rebound on every call so a recycled cell opens the item now at this position.
    localMyGridImageView.setOnClickListener(new GridItemClickListener(this, localImageItem));
    return localMyGridImageView;
  }
}
