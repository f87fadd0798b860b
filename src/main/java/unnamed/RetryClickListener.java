/*
 * Positive-button handler for ErrorDialogTask's dialog. It reloads the detail page by calling
 * onClick on a new WeiboDetailReloadListener built for the owner's view.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    RetryClickListener(ErrorDialogTask parent) {
        this.parent = parent;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new WeiboDetailReloadListener(this.parent.owner.view).onClick();
    }
}
