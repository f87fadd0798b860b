/*
 * On click, opens the action fixed at construction through Dialogs.openAction, using the detail
 * page's activity and passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailActionClickListener
        implements View.OnClickListener {
    private WeShopOrderDetailPage page;
    private ActionItem action;

    public OrderDetailActionClickListener(WeShopOrderDetailPage page, ActionItem action) {
        this.page = page;
        this.action = action;
    }

    public final void onClick(View v) {
        Dialogs.openAction(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
    }
}
