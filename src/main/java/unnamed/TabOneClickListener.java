package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 切换菜单
 */
public final class TabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public TabOneClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * Selects tab 1 on the detail view. TabTwoClickListener selects tab 2.
     */
    @Override
    public final void onClick(View v) {
        view.setTab(1);
    }
}
