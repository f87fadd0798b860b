/*
 * Tap handler for an image item cell: it reloads the grid filtered by the tapped item's id,
 * starting again from the first page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListGridView;

final class GridItemClickListener
  implements View.OnClickListener
{
  private GridItemAdapter adapter;
  private ImageItem item;

  GridItemClickListener(GridItemAdapter adapter, ImageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    // Page 1 together with refresh makes GridRefreshTask clear both item lists and attach a new
    // adapter instead of appending.
    CListGridView.setPage(this.adapter.view, 1);
    CListGridView.getParams(this.adapter.view).filterId = this.item.id;
    CListGridView.setRefresh(this.adapter.view, true);
    CListGridView.getLoadingDialog(this.adapter.view).show();
    new Thread(CListGridView.getLoadTask(this.adapter.view)).start();
  }
}
