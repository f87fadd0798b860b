/*
 * Appends the last loaded page of orders to the view's order list and shows it, creating the
 * adapter for the first page and refreshing it for later pages.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

public final class MyOrderUpdateRunnable
  implements Runnable
{
  private WeShopMyOrderView view;

  public MyOrderUpdateRunnable(WeShopMyOrderView orderView)
  {
    this.view = orderView;
  }

  @Override
  public final void run()
  {
    // The footer is hidden even when the page is empty.
    WeShopMyOrderView.getLoadingFooter(this.view).setVisibility(View.GONE);
    if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0)
    {
      for (OrderGroup order : WeShopMyOrderView.getOrderResult(this.view).orders)
      {
        WeShopMyOrderView.getOrders(this.view).add(order);
      }
      // Later pages reuse the existing adapter, the first page creates it
      if (WeShopMyOrderView.getPage(this.view) > 1)
      {
        // The adapter's items are pointed at the accumulated list, which already holds the new
        // page.
        WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
        WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setAdapter(this.view, new MyOrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getScrollListener(this.view), WeShopMyOrderView.getOrders(this.view)));
        WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
      }
    }
    // Clearing the loading flag last, also for an empty page, lets the next page load start.
    WeShopMyOrderView.setLoading(this.view, false);
  }
}
