/*
 * Opens the cart's coupon action through Dialogs.openAction when the coupon row is clicked,
 * passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartCouponClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView view;

  public CartCouponClickListener(WeShopOrderCartView cartView)
  {
    this.view = cartView;
  }

  @Override
  public final void onClick(View clickedView)
  {
    Dialogs.openAction(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).couponAction, null);
  }
}
