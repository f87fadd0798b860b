/*
 * Negative-button handler for the error dialog built by ErrorDialogTask: pressing it finishes the
 * activity that hosts the detail page, which it reaches through the owner's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class DetailErrorExitListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    DetailErrorExitListener(ErrorDialogTask parent) {
        this.parent = parent;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.parent.owner.view).finish();
    }
}
