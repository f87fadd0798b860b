/*
 * Opens action 200009 for the shop's uid when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class UidClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public UidClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        // The shop's uid field, not its hpUid, is sent under the "&hpUid=" key; uid 9 gives
        // "&hpUid=9".
        action.actionParam = "&hpUid=" + WeShopDetailPageView.getPageData(pageView).shop.uid;
        Dialogs.openAction(WeShopDetailPageView.getActivity(pageView), action, null);
    }
}
