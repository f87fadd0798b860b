/*
 * Shows the message of the exception that ended an order page load, after MyOrderLoadRunnable has
 * cleared loading and stepped the page back.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

final class MyOrderLoadErrorRunnable
  implements Runnable
{
  private MyOrderLoadRunnable task;
  private Exception error;

  MyOrderLoadErrorRunnable(MyOrderLoadRunnable loadTask, Exception exception)
  {
    this.task = loadTask;
    this.error = exception;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.error.getMessage());
  }
}
