/*
 * Click handler that closes the argue screen by finishing its WeShopArgueActivity. It sets no
 * result of its own.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.WeShopArgueActivity;

public final class BackClickListener implements View.OnClickListener {
    private WeShopArgueActivity activity;

    public BackClickListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.finish();
    }
}
