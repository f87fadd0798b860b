/*
 * Sets the personal center's loading view to GONE when run. Because Android views may be changed
 * only from the UI thread, it has to run there.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
        implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
