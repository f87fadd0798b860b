package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.MyGridImageView;
import cn.ralrotra.client3451158.view.CListGridView;

import java.util.ArrayList;

/**
 * Square-cell grid of content items. items is the view's content list, so appending to that list
 * and notifying shows a new page.
 */
public final class GridImageAdapter extends BaseAdapter
{
  private CListGridView view;
  ArrayList items;
  BaseActivity activity;

  GridImageAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
  {
    this.view = paramCListGridView;
    this.items = CListGridView.getContentItems(paramCListGridView);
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
    ContentItem localContentItem = (ContentItem)this.items.get(paramInt);
    if (paramView == null)
    {
      // With no recycled view, a null entry yields null instead of a cell.
      if (localContentItem == null)
        return localMyGridImageView;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      // Cells are cellSize on each side. The same size goes to the image URL and the loader, so
      // the image is fetched at cell size.
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
      localMyGridImageView.setAdjustViewBounds(false);
    }
    else
    {
      localMyGridImageView = (MyGridImageView)paramView;
    }
    String str = localContentItem.image;
    int i = CListGridView.getCellSize(this.view);
    int j = CListGridView.getCellSize(this.view);
    String str2 = ApiClient.buildImageUrl(this.activity, str, i, j);
    BaseActivity localBaseActivity = this.activity;
    BaseActivity localBaseActivity2 = this.activity;
    int k = CListGridView.getCellSize(this.view);
    int m = CListGridView.getCellSize(this.view);
    this.activity.imageLoader.loadImage(localBaseActivity, str2, localMyGridImageView, localBaseActivity2.defaultImage, k, m, null, 0);
    // Set on every bind because a recycled cell still holds the listener of its previous item.
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GridImageClickListener(this, localContentItem));
    return localMyGridImageView;
  }
}
