/*
 * Handles a pick in a list dialog that is built from a ResponseStatus. Items at the action indexes
 * open that action. The item right after them asks the module page to load more, unless retry is
 * disabled for that status.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageChoiceListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] items;
  private ModulePageView view;
  private ResponseStatus status;

  public ModulePageChoiceListener(ModulePageView view, ResponseStatus status, Context context, CharSequence[] items)
  {
    this.view = view;
    this.status = status;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With three actions, picks 0 to 2 open actions, pick 3 loads more only if retry is allowed,
    // and any higher index does nothing.
    if (which < this.status.actions.size())
    {
      Dialogs.openAction(this.context, this.status.actions.get(which), null);
    }
    else if ((which == this.status.actions.size()) && (!this.status.retryDisabled))
    {
      // the entry after the actions loads the next page
      new ModulePageClickCallback(this.view).onClick();
    }
  }
}
