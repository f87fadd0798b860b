/*
 * Opens the shop's action from the detail page when clicked, but only while a network connection
 * is available.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class NetworkCheckedClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public NetworkCheckedClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        // With no network the click is ignored, and no feedback is shown.
        if (DensityUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(pageView))) {
            Dialogs.openAction(WeShopDetailPageView.getActivity(pageView),
                    WeShopDetailPageView.getPageData(pageView).shop.action, null);
        }
    }
}
