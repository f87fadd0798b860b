/*
 * Handles a choice in a list dialog built from a grid load result: the first entries open the
 * result's actions, and the entry right after them reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.CListGridView;

public final class GridChooseItemListener
  implements DialogInterface.OnClickListener
{
  private CListGridView view;
  private ResponseStatus result;
  private Context context;
  private CharSequence[] items;

  public GridChooseItemListener(CListGridView view, ResponseStatus result, Context context, CharSequence[] items)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Entries map by position. With 3 actions, which 0 to 2 opens that action, and which 3
    // restarts the load task unless retryDisabled is set. Any higher index does nothing.
    if (which < this.result.actions.size())
      Dialogs.openAction(this.context, this.result.actions.get(which), null);
    else if ((which == this.result.actions.size()) && (!this.result.retryDisabled))
      new Thread(CListGridView.getLoadTask(this.view)).start();
  }
}
