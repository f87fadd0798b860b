/*
 * Builds and sends the cart submit request. Remarks and selected coupons are appended to the
 * view's query strings, then CartID, ReceiverId and OrderIdentity are added. On success the
 * activity result is set to 10009 and either the payment page or the order-done page opens. A
 * failed status or an exception posts a CartSubmitResultRunnable to show a message.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.WeShopPayActivity;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable
  implements Runnable
{
  final CartSubmitTask task;

  CartSubmitRunnable(CartSubmitTask submitTask)
  {
    this.task = submitTask;
  }

  @Override
  public final void run()
  {
    try
    {
      // Only non-empty remarks are sent, each keyed by its groupId. For example, groupId 3 gives
      // "&sellerComment_3=" followed by the URL-encoded remark.
      for (int i = 0; i < this.task.owner.view.commentItems.size(); i++)
        if (!this.task.owner.view.commentItems.get(i).remark.equals(""))
          WeShopOrderCartView.appendSellerComment(this.task.owner.view, "&sellerComment_" + this.task.owner.view.commentItems.get(i).groupId + "=" + URLEncoder.encode(this.task.owner.view.commentItems.get(i).remark));
      // Only selected coupons with a real id (not -1) are sent, keyed by shop; shopId 5 with
      // couponId 12 gives "&counponId_5=12".
      for (int i = 0; i < this.task.owner.view.couponItems.size(); i++)
        if ((this.task.owner.view.couponItems.get(i).selected) && (this.task.owner.view.couponItems.get(i).couponId != -1))
          WeShopOrderCartView.appendCoupon(this.task.owner.view, "&counponId_" + this.task.owner.view.couponItems.get(i).shopId + "=" + this.task.owner.view.couponItems.get(i).couponId);
      BaseActivity activity = WeShopOrderCartView.getActivity(this.task.owner.view);
      String cartId = WeShopOrderCartView.getCartId(this.task.owner.view);
      // These strings are read after the loops above, so they include the parts just appended.
      String sellerComments = WeShopOrderCartView.getSellerComments(this.task.owner.view);
      String coupons = WeShopOrderCartView.getCoupons(this.task.owner.view);
      long receiverId = WeShopOrderCartView.getReceiverId(this.task.owner.view);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.task.owner.view).orderIdentity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlBuilder.extension + "?" + "CartID=" + cartId + sellerComments + coupons + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlBuilder.getCommonParams(activity);
      CartSubmitResult submitResult = new CartSubmitResult(HttpClient.request(activity, url, 0, true, false));
      // The dialog is dismissed before the status is checked, so it closes for every response that
      // comes back.
      WeShopOrderCartView.getLoadingDialog(this.task.owner.view).dismiss();
      if (submitResult.status.success)
      {
        Intent resultIntent = new Intent();

        // Result 10009 is set before either next page opens, so the cart's caller sees a
        // successful submit in both cases.
        WeShopOrderCartView.getActivity(this.task.owner.view).setResult(10009, resultIntent);
        // needPay chooses between the payment page, which receives the order tids and pay types,
        // and the done page with action 200003 and buyok set.
        if (submitResult.needPay)
        {
          Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.owner.view), WeShopPayActivity.class);
          payIntent.putExtra("TIDs", submitResult.tids);
          payIntent.putExtra("PayTypeList", submitResult.payTypes);
          WeShopOrderCartView.getActivity(this.task.owner.view).startActivityForResult(payIntent, 60234);
        }
        else
        {
          Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.task.owner.view), BaseActivity.class);
          ActionItem item = new ActionItem();
          item.actionType = 200003;
          doneIntent.putExtra("buyok", true);
          doneIntent.putExtra("ActionItem", item);
          WeShopOrderCartView.getActivity(this.task.owner.view).startActivityForResult(doneIntent, 60234);
        }
      }
      else
      {
        // Only a failed status is posted here; the posted runnable shows the server's message.
        WeShopOrderCartView.getHandler(this.task.owner.view).post(new CartSubmitResultRunnable(this, submitResult));
      }
    }
    catch (Exception e)
    {
      // On an exception the dialog is dismissed and a network error is shown.
      WeShopOrderCartView.getLoadingDialog(this.task.owner.view).dismiss();
      e.printStackTrace();
      WeShopOrderCartView.getHandler(this.task.owner.view).post(new CartSubmitResultRunnable(this, null));
    }
  }
}
