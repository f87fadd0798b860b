package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

/**
 * Maps dialog choices to the status's actions, followed by an optional retry entry.
 */
public final class ItemClickListener implements
        DialogInterface.OnClickListener {
    private WeiboDetailPageView page;
    private ResponseStatus item;
    private Context context;
    private CharSequence[] items;

    public ItemClickListener(WeiboDetailPageView page,
            ResponseStatus item, Context context,
            CharSequence[] items) {
        this.page = page;
        this.item = item;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 2 actions, choices 0 and 1 open actions. Choice 2 retries unless noRetry is set,
        // and any other does nothing.
        if (which < item.actions.size()) {
            Dialogs.openAction(context, (ActionItem) item.actions.get(which),
                    null);
        }
        else if (which == item.actions.size() && !item.retryDisabled) {
            new Thread(WeiboDetailPageView.getLoader(page, item)).start();
        }
        else {
            CharSequence[] items = this.items;
        }

    }

}
