/*
 * Calls the personal center view's refresh when run, so a refresh can be posted to a handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
        implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
