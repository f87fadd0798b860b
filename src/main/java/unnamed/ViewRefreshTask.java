/*
 * Runnable that calls the shop home view's static refresh on it, so a refresh can be posted to run
 * later.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ViewRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ViewRefreshTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.view);
    }
}
