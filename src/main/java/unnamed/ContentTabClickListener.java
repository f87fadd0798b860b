package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 切换菜单
 */
public final class ContentTabClickListener implements View.OnClickListener {
    /**
     * The detail page whose tab changes; which view was clicked is ignored.
     */
    private WeShopDetailPageView view;

    public ContentTabClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * Selects tab 1, the description, on the detail view. PicturesTabClickListener selects tab 2.
     */
    @Override
    public final void onClick(View v) {
        view.setTab(1);
    }
}
