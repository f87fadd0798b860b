package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Shows the status message of a failed cart submit.
 */
final class CartSubmitResultRunnable
  implements Runnable
{
  private CartSubmitRunnable task;
  private SubmitResult2 result;

  CartSubmitResultRunnable(CartSubmitRunnable submitRunnable, SubmitResult2 submitResult)
  {
    this.task = submitRunnable;
    this.result = submitResult;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.task.owner.view, WeShopOrderCartView.getActivity(this.task.task.owner.view), this.result.status.message);
  }
}
