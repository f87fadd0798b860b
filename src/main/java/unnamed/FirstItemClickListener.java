/*
 * Opens the action of the first entry in the detail page's item list when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public FirstItemClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        // The item list needs at least one entry, since get(0) throws on an empty list.
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView),
                WeShopDetailPageView.getPageData(pageView).items.get(0).action, null);
    }
}
