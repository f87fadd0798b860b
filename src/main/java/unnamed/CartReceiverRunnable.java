/*
 * Runs on the thread started by CartAddressClickListener. It fetches the saved receivers and opens
 * the address page (action 210) with them for request 60234. The loading dialog is dismissed on
 * both success and failure, and no page opens when the fetch throws.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

final class CartReceiverRunnable
  implements Runnable
{
  private CartAddressClickListener listener;

  CartReceiverRunnable(CartAddressClickListener addressListener)
  {
    this.listener = addressListener;
  }

  @Override
  public final void run()
  {
    try
    {
      ReceiverInfoResult receiverInfoResult = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(this.listener.view));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
      ActionItem item = new ActionItem();
      item.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfoResult);
      intent.putExtra("ActionItem", item);
      WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}
