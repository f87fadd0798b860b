/*
 * Opens the action of the second entry in the detail page's item list when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public SecondItemClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        // The item list needs at least two entries, since get(1) throws on a shorter list.
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView),
                WeShopDetailPageView.getPageData(pageView).items.get(1).action, null);
    }
}
