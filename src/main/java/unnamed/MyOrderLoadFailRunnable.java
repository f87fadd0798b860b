/*
 * Shows the status message of the order result stored in the view, posted when a page load
 * returned a failed status.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

final class MyOrderLoadFailRunnable
  implements Runnable
{
  private MyOrderLoadRunnable task;

  MyOrderLoadFailRunnable(MyOrderLoadRunnable loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getOrderResult(this.task.view).status.message);
  }
}
