package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ModulePageView;

/**
 * Handles a pick from the status choice list. With 3 actions, indices 0 to 2 run them.
 */
public final class ModulePageChoiceListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] items;
  private ModulePageView view;
  private ResponseStatus info;

  public ModulePageChoiceListener(ModulePageView paramModulePageView, ResponseStatus paramResponseStatus, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramModulePageView;
    this.info = paramResponseStatus;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.info.actions.size())
    {
      Dialogs.openAction(this.context, (ActionItem)this.info.actions.get(paramInt), null);
    }
    else if ((paramInt == this.info.actions.size()) && (!this.info.retryDisabled))
    {
      // the entry after the actions loads the next page
      new ModulePageClickCallback(this.view).onClick();
    }
    else
    {
      CharSequence[] localItems = this.items;
    }
  }
}
