/*
 * Handles the cart's address button. It shows the loading dialog, then either opens the page for
 * creating a first address or starts CartReceiverRunnable on a new thread to fetch the saved
 * receivers; that runnable dismisses the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartAddressClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CartAddressClickListener(WeShopOrderCartView cartView)
  {
    this.view = cartView;
  }

  @Override
  public final void onClick(View clickedView)
  {
    WeShopOrderCartView.getLoadingDialog(this.view).show();
    // Without a saved receiver the user is sent to create the first address
    if (!WeShopOrderCartView.getCartInfo(this.view).hasReceiver)
    {
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem item = new ActionItem();
      item.actionType = 211;
      intent.putExtra("ActionItem", item);
      // Request code 60234 is the code CartAddressResultListener accepts, so the new address comes
      // back to the cart.
      WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
    }
    else
    {
      new Thread(new CartReceiverRunnable(this)).start();
    }
  }
}
