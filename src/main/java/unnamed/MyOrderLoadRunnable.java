package unnamed;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders for the session user. Any failure is posted back to the view's
 * handler as a message.
 */
public final class MyOrderLoadRunnable
  implements Runnable
{
  final WeShopMyOrderView view;

  public MyOrderLoadRunnable(WeShopMyOrderView orderView)
  {
    this.view = orderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.setLoading(this.view, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.view, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).session.userId, 20, WeShopMyOrderView.getPage(this.view)));
      // A failed status ends the load and posts the server's message to the UI thread. Only a
      // successful result reaches onOrdersLoaded.
      if (!WeShopMyOrderView.getOrderResult(this.view).status.success)
      {
        WeShopMyOrderView.setLoading(this.view, false);
        WeShopMyOrderView.getHandler(this.view).post(new MyOrderLoadFailRunnable(this));
      }
      else
        WeShopMyOrderView.onOrdersLoaded(this.view);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(this.view, false);
      // The page that failed is the one the next scroll to the end loads again, not skipped.
      WeShopMyOrderView.setPage(this.view, WeShopMyOrderView.getPage(this.view) - 1);
      // The exception's message is shown on the UI thread.
      WeShopMyOrderView.getHandler(this.view).post(new MyOrderLoadErrorRunnable(this, e));
    }
  }
}
