package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListGridView;

/**
 * Menu row click: records the chosen item, then loads it.
 */
final class ListItemClickListener
  implements View.OnClickListener
{
  private ListTextAdapter adapter;
  private ActionItem item;

  ListItemClickListener(ListTextAdapter paramListTextAdapter, ActionItem paramActionItem)
  {
    this.adapter = paramListTextAdapter;
    this.item = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The selection is stored first so loadSelected acts on the new item.
    CListGridView.selectMenuItem(this.adapter.view, this.item);
    CListGridView.loadSelected(this.adapter.view);
  }
}
