/*
 * Receives the address page's result for request 60234 and shows the chosen receiver in the cart
 * header. It stores the receiver in the cart info and, when the receiver id differs from the one
 * freight was last computed for, starts CartFreightRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartAddressResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView view;

  public CartAddressResultListener(WeShopOrderCartView cartView)
  {
    this.view = cartView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result codes 10002 and 10003 carry a receiver; any other result leaves the header as it
    // was.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiverInfo != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getEmptyAddressView(this.view).setVisibility(View.GONE);
        String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.cart_receiver_label);
        // The name line prefers mobile over phone. For example, name N and mobile 123 give the
        // label + " N  123"; with both empty the line keeps its earlier text.
        if (!receiverInfo.mobile.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + receiverInfo.name + "  " + receiverInfo.mobile);
        else if (!receiverInfo.phone.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + receiverInfo.name + "  " + receiverInfo.phone);
        WeShopOrderCartView.getReceiverAddressView(this.view).setText(receiverInfo.address);
        WeShopOrderCartView.setReceiverId(this.view, receiverInfo.id);
        // The submit checks the cart's receiver, and the address button whether there is one.
        WeShopOrderCartView.getCartInfo(this.view).receiver = receiverInfo;
        WeShopOrderCartView.getCartInfo(this.view).hasReceiver = true;
        // Freight is only recalculated when the receiver actually changed
        if (WeShopOrderCartView.getFreightReceiverId(this.view) != receiverInfo.id)
        {
          // The id is recorded before the thread starts, so a second result for the same receiver
          // does not start another request.
          WeShopOrderCartView.setFreightReceiverId(this.view, receiverInfo.id);
          new Thread(new CartFreightRunnable(this, receiverInfo)).start();
        }
      }
    }
  }
}
