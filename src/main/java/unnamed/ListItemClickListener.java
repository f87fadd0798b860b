/*
 * Tap handler for a menu row from ListTextAdapter: it hands the row's ActionItem to the grid view
 * as the selected menu item, then calls the view's loadSelected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListGridView;

final class ListItemClickListener
  implements View.OnClickListener
{
  private ListTextAdapter adapter;
  private ActionItem item;

  ListItemClickListener(ListTextAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.selectMenuItem(this.adapter.view, this.item);
    CListGridView.loadSelected(this.adapter.view);
  }
}
