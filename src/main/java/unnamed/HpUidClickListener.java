/*
 * Opens action 200009 for the shop's hpUid when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class HpUidClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public HpUidClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        // The parameter is "&hpUid=" followed by the value, so hpUid 42 gives "&hpUid=42".
        action.actionParam = "&hpUid=" + WeShopDetailPageView.getPageData(pageView).shop.hpUid;
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView), action, null);
    }
}
