/*
 * Click handler for the argue screen. It shows the activity's progress dialog, then starts a new
 * thread that runs ArgueSubmitTask, and that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
    final WeShopArgueActivity activity;

    public ArgueSubmitListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
