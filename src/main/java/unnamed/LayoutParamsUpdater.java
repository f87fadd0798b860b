/*
 * Behaves like LayoutParamsSetter: when run, it sets the shop home view's search field to the
 * RelativeLayout parameters captured in the constructor, so the change can be queued as a task.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class LayoutParamsUpdater implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public LayoutParamsUpdater(WeShopShopHomeView view,
            android.widget.RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(params);
    }
}
