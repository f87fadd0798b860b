/*
 * Opens action 200010 for the shop's id when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public ShopIdClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = 200010;
        // The parameter is "&shopId=" followed by the id, so shop 7 gives "&shopId=7".
        action.actionParam = "&shopId=" + WeShopDetailPageView.getPageData(pageView).shop.shopId;
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView), action, null);
    }
}
