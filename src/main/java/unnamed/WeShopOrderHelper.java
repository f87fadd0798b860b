/*
 * Passes order data to the wrapped WeShopMyOrderView so that it shows the order.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

public class WeShopOrderHelper
{
  public final WeShopMyOrderView orderView;

  public WeShopOrderHelper(WeShopMyOrderView view)
  {
    this.orderView = view;
  }

  public void refreshOrders(OrderData data)
  {
    this.orderView.showOrder(data);
  }
}
