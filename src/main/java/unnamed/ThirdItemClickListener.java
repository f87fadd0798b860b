/*
 * Opens the action of the third entry in the detail page's item list when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public ThirdItemClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        // The item list needs at least three entries, since get(2) throws on a shorter list.
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView),
                WeShopDetailPageView.getPageData(pageView).items.get(2).action, null);
    }
}
