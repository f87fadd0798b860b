/*
 * On click, marks the second action of the page's current detail as disabled, then opens that same
 * action through Dialogs.openAction. The detail must hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailRetryClickListener
        implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailRetryClickListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    public final void onClick(View v) {
        WeShopOrderDetailPage.getDetail(this.page).actions.get(1).enabled = false;
        Dialogs.openAction(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
    }
}
