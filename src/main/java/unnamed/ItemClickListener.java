/*
 * Click handler for a list dialog on the detail page whose first entries map one-to-one onto the
 * status's actions. A choice inside the action range opens that action through Dialogs.openAction.
 * The entry right after the actions runs the loader that WeiboDetailPageView.getLoader returns for
 * this status on a new thread, keeping the load off the dialog's thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

public final class ItemClickListener implements
        DialogInterface.OnClickListener {
    private WeiboDetailPageView page;
    private ResponseStatus status;
    private Context context;
    private CharSequence[] items;

    public ItemClickListener(WeiboDetailPageView page,
            ResponseStatus status, Context context,
            CharSequence[] items) {
        this.page = page;
        this.status = status;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 2 actions, choices 0 and 1 open actions. Choice 2 retries unless retryDisabled is set,
        // and any other does nothing.
        if (which < status.actions.size()) {
            Dialogs.openAction(context, status.actions.get(which),
                    null);
        }
        else if (which == status.actions.size() && !status.retryDisabled) {
            new Thread(WeiboDetailPageView.getLoader(page, status)).start();
        }

    }

}
