package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 切换菜单
 */
public final class PicturesTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public PicturesTabClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * Selects tab 2, the buyers' pictures, on the detail view. ContentTabClickListener selects tab 1.
     */
    @Override
    public final void onClick(View v) {
        // The tab number must match ContentTabClickListener's numbering, which uses 1 for the
        // content tab.
        view.setTab(2);
    }
}
