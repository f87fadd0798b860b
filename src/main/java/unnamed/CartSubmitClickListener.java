/*
 * Starts an order submit only when the cart has a receiver, by showing the loading dialog and
 * posting a CartSubmitTask on the view's handler; otherwise it shows a message asking for the
 * receiving address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartSubmitClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CartSubmitClickListener(WeShopOrderCartView cartView)
  {
    this.view = cartView;
  }

  @Override
  public final void onClick(View clickedView)
  {
    if (WeShopOrderCartView.getCartInfo(this.view).receiver != null)
    {
      // CartSubmitRunnable dismisses this dialog once the submit request returns or throws.
      WeShopOrderCartView.getLoadingDialog(this.view).show();
      WeShopOrderCartView.getHandler(this.view).post(new CartSubmitTask(this));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
    }
  }
}
