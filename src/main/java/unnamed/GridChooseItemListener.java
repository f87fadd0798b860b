package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.CListGridView;

/**
 * Handles a choice list made of the status actions followed by further entries.
 */
public final class GridChooseItemListener
  implements DialogInterface.OnClickListener
{
  private CListGridView view;
  private ResponseStatus result;
  private Context context;
  private CharSequence[] items;

  public GridChooseItemListener(CListGridView paramCListGridView, ResponseStatus paramResponseStatus, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramCListGridView;
    this.result = paramResponseStatus;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indexes below actions.size() open that action. The next index reloads, but only for a
    // non-fatal result. With 3 actions, index 3 reloads.
    if (paramInt < this.result.actions.size())
      Dialogs.openAction(this.context, (ActionItem)this.result.actions.get(paramInt), null);
    else if ((paramInt == this.result.actions.size()) && (!this.result.retryDisabled))
      new Thread(CListGridView.getLoadTask(this.view)).start();
    else
    {
      CharSequence[] localItems = this.items;
    }
  }
}
