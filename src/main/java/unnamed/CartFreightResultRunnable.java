/*
 * Posted by CartFreightRunnable to the cart view's handler, and reaches that view through
 * task.owner.view; the result is null when the request threw.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Applies freight quotes on the UI thread. It updates the first item of each cart group and then
 * recomputes the displayed total. Without a result (the request failed) it shows a network error.
 */
final class CartFreightResultRunnable
  implements Runnable
{
  private CartFreightRunnable task;
  private FreightResult result;

  CartFreightResultRunnable(CartFreightRunnable freightRunnable, FreightResult freightResult)
  {
    this.task = freightRunnable;
    this.result = freightResult;
  }

  @Override
  public final void run()
  {
    if ((this.result != null) && (this.result.status.success))
    {
      for (int i = 0; i < this.task.owner.view.cartGroups.size(); i++)
      {
        // Every group needs at least one item, since its first item carries the freight row; that
        // item is matched to a quote by type.
        CartItemInfo cartItemInfo = this.task.owner.view.cartGroups.get(i).get(0);
        for (int j = 0; j < this.result.items.size(); j++)
          if (cartItemInfo.type == this.result.items.get(j).type)
            switch (this.result.items.get(j).quote.state)
            {
            default:
              break;
            case -1:
            case 0:
              cartItemInfo.name = WeShopOrderCartView.getActivity(this.task.owner.view).getResources().getString(R.string.cart_freight_name);
              cartItemInfo.label = this.result.items.get(j).quote.text;
              break;
            case 1:
              cartItemInfo.name = this.result.items.get(j).quote.text;
              cartItemInfo.label = this.result.items.get(j).quote.fee.format();
            }
      }
      WeShopOrderCartView.getAdapter(this.task.owner.view).notifyDataSetChanged();
      // Freight is reset before summing, so a new quote replaces the previous one instead of
      // adding to it.
      WeShopOrderCartView.setFreight(this.task.owner.view, 0);
      for (int i = 0; i < this.result.items.size(); i++)
      {
        FreightQuote quote = this.result.items.get(i).quote;
        // Each group's quote has its own fee, so the fees add up.
        if ((quote.state > 0) && (quote.fee != null) && (quote.fee.value != null) && (!quote.fee.value.equals("")))
          WeShopOrderCartView.setFreight(this.task.owner.view, WeShopOrderCartView.getFreight(this.task.owner.view) + Double.parseDouble(quote.fee.value));
      }
      // For example, goods 100, discount 10 and freight 8.5 show the price prefix followed by
      // 98.50.
      WeShopOrderCartView.getTotalView(this.task.owner.view).setText(WeShopOrderCartView.getPricePrefix(this.task.owner.view) + String.format("%.2f", WeShopOrderCartView.getGoodsTotal(this.task.owner.view) - WeShopOrderCartView.getDiscount(this.task.owner.view) + WeShopOrderCartView.getFreight(this.task.owner.view)));
    }
    else
    {
      // When the status failed, the server's message is shown instead, and the rows and total keep
      // their values.
      WeShopOrderCartView.showMessage(this.task.owner.view, WeShopOrderCartView.getActivity(this.task.owner.view), this.result == null ? WeShopOrderCartView.getActivity(this.task.owner.view).getString(R.string.net_error) : this.result.status.message);
    }
  }
}
