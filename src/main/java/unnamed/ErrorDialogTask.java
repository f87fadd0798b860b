/*
 * Builds and shows an error alert for the detail page's activity, with the exception's message as
 * its text. Retry hands off to RetryClickListener and Exit to DetailErrorExitListener; both reach
 * the page through the owner field, which is why that field is package-visible. Any failure while
 * building or showing the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
    final WeiboDetailHtmlLoader owner;
    private Exception exception;

    ErrorDialogTask(WeiboDetailHtmlLoader owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }
    @Override
    public final void run() {
        try {
            AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view));
            dialogBuilder.setIcon(R.drawable.icon)
                .setTitle(R.string.dialog_title_error)
                .setMessage(this.exception.getMessage())
                .setPositiveButton(
                    R.string.dialog_retry, new RetryClickListener(this))
                .setNegativeButton(
                    R.string.dialog_exit, new DetailErrorExitListener(this))
                .show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
