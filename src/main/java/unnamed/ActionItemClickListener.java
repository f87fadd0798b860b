/*
 * Click handler for a list action item. It opens the action through Dialogs, except for type 260,
 * which runs the action with a flag taken from the app settings.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.main;

final class ActionItemClickListener implements View.OnClickListener
{
    private ActionHolder holder;
    private ActionItem action;

    ActionItemClickListener(ActionHolder holder, ActionItem action)
    {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        // Every type except 260, including 250, ends in openAction; only 260 takes the runAction
        // path.
        if(action.actionType == 250 || action.actionType == 260) {
            if(action.actionType == 260) {
                // When DensityUtils.isNetworkAvailable returns false, a type-260 click does nothing.
                if(DensityUtils.isNetworkAvailable(holder.context)) {
                    // The flag string is "1" when the settings' enabled field is set, and "0"
                    // otherwise.
                    if(main.getSettings(holder.activity).enabled)
                        Dialogs.runAction(holder.activity, action, "1", null, null);
                    else
                        Dialogs.runAction(holder.activity, action, "0", null, null);
                }
            } else {
                Dialogs.openAction(holder.context, action, null);
            }
        } else {
            Dialogs.openAction(holder.context, action, null);
        }
    }
}
