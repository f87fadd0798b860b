package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Shows the status message of a failed cart submit, or a network error when there is no result.
 */
final class CartSubmitResultRunnable
  implements Runnable
{
  private CartSubmitRunnable task;
  private CartSubmitResult result;

  CartSubmitResultRunnable(CartSubmitRunnable submitRunnable, CartSubmitResult submitResult)
  {
    this.task = submitRunnable;
    this.result = submitResult;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.task.owner.view, WeShopOrderCartView.getActivity(this.task.task.owner.view), this.result == null ? WeShopOrderCartView.getActivity(this.task.task.owner.view).getString(R.string.net_error) : this.result.status.message);
  }
}
