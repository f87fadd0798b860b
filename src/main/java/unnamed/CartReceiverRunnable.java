package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Fetches the receiver info off the UI thread and opens the receiver page with it. The loading
 * dialog is dismissed whether the fetch succeeds or fails.
 */
final class CartReceiverRunnable
  implements Runnable
{
  private CartAddressClickListener task;

  CartReceiverRunnable(CartAddressClickListener addressListener)
  {
    this.task = addressListener;
  }

  @Override
  public final void run()
  {
    try
    {
      ReceiverInfoResult receiverInfoResult = ApiClient.getReceiverInfo((Context) WeShopOrderCartView.getActivity(this.task.view));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.task.view), BaseActivity.class);
      ActionItem item = new ActionItem();
      item.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfoResult);
      intent.putExtra("ActionItem", item);
      WeShopOrderCartView.getActivity(this.task.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.task.view).dismiss();
    }
    catch (Exception e)
    {
      // A failed fetch is only logged. No page opens.
      e.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.task.view).dismiss();
    }
  }
}
