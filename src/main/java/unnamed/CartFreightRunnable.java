/*
 * Runs on the thread started by CartAddressResultListener and asks the server for the cart's
 * freight to the receiver's city. It posts the parsed result, or null on any exception, to the
 * cart view's handler as a CartFreightResultRunnable.
 */
package unnamed;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

final class CartFreightRunnable
  implements Runnable
{
  final CartAddressResultListener owner;
  private ReceiverInfo receiverInfo;

  CartFreightRunnable(CartAddressResultListener resultListener, ReceiverInfo info)
  {
    this.owner = resultListener;
    this.receiverInfo = info;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.owner.view);
      String cartId = WeShopOrderCartView.getCartId(this.owner.view);
      int cityId = this.receiverInfo.cityId;
      // The receiver id comes from the view, which CartAddressResultListener sets to this receiver
      // before starting the thread.
      long receiverId = WeShopOrderCartView.getReceiverId(this.owner.view);
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.extension + "?" + "&cartId=" + cartId + "&" + "cityId" + "=" + cityId + "&" + "receiverId" + "=" + receiverId + UrlBuilder.getCommonParams(activity);
      FreightResult freightResult = new FreightResult(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getHandler(this.owner.view).post(new CartFreightResultRunnable(this, freightResult));
    }
    catch (Exception e)
    {
      // A failure shows a network error; the shown freight and total stay as they were.
      e.printStackTrace();
      WeShopOrderCartView.getHandler(this.owner.view).post(new CartFreightResultRunnable(this, null));
    }
  }
}
