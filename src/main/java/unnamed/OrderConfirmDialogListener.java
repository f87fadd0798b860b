/*
 * Handles the confirm button of the dialog raised from an order's second action. It fills in the
 * actions' parameters from the order and opens the second action's page in the order view's
 * container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

final class OrderConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  private OrderActionClickListener owner;

  OrderConfirmDialogListener(OrderActionClickListener actionListener)
  {
    this.owner = actionListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Make sure the action parameters carry the item, order and recipient ids
    if (this.owner.order.actions.get(1).actionParam.indexOf("itemid") < 0)
    {
      ActionItem action = this.owner.order.actions.get(1);
      action.actionParam = (action.actionParam + "&itemid=" + this.owner.order.products.get(0).itemId);
    }
    if (this.owner.order.actions.get(1).actionParam.indexOf("OID") < 0)
    {
      ActionItem action = this.owner.order.actions.get(1);
      action.actionParam = (action.actionParam + "&OID=" + this.owner.order.products.get(0).orderId);
    }
    if (this.owner.order.actions.get(0).actionParam.indexOf("toUID") < 0)
    {
      ActionItem action = this.owner.order.actions.get(0);
      action.actionParam = (action.actionParam + "&toUID=" + this.owner.order.toUid);
    }
    // The second action is flagged confirmed before it is opened. This needs at least two actions
    // and one product, which holds for the rows where MyOrderAdapter attaches
    // OrderActionClickListener.
    this.owner.order.actions.get(1).confirmed = true;
    Dialogs.openPage(this.owner.adapter.activity, this.owner.order.actions.get(1), WeShopMyOrderView.getContainer(this.owner.adapter.view), null, null);
  }
}
