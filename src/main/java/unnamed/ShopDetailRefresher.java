/*
 * Fills the shop detail screen from the ShopInfo held by the view, and does nothing when there is
 * none. Most empty fields leave their widget as it was, while the name, business hours and phone
 * fall back to default text. The logo is loaded at 70 by 70 through the activity's image loader,
 * and a non-empty detail URL is loaded in the web view. Every string field must be non-null,
 * because equals is called on each one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

public final class ShopDetailRefresher
  implements Runnable
{
  private WeShopAroundDetailView view;

  public ShopDetailRefresher(WeShopAroundDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (WeShopAroundDetailView.getShopInfo(this.view) != null)
    {
      // A non-empty name goes both into the name text and into the activity title text.
      if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals(""))
      {
        WeShopAroundDetailView.getNameText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).name);
        WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getShopInfo(this.view).name);
      }
      else
      {
        // An empty name sets the activity title to nearby_untitled and leaves the name text
        // unchanged.
        WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.nearby_untitled);
      }
      if (!WeShopAroundDetailView.getShopInfo(this.view).logoUrl.equals(""))
        WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShopInfo(this.view).logoUrl, WeShopAroundDetailView.getImageView(this.view), 70, 70, "", 0);
      // The hours text always gets the same fixed label, followed by the hours or by a fixed
      // placeholder when the hours are empty.
      if (!WeShopAroundDetailView.getShopInfo(this.view).businessHours.equals(""))
        WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(this.view).businessHours);
      else
        WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
      if (!WeShopAroundDetailView.getShopInfo(this.view).description.equals(""))
        WeShopAroundDetailView.getDescriptionText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).description);
      if (!WeShopAroundDetailView.getShopInfo(this.view).address.equals(""))
        WeShopAroundDetailView.getAddressText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).address);
      // An empty phone shows the nearby_no_phone string in place of a number.
      if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals(""))
        WeShopAroundDetailView.getPhoneText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).phone);
      else
        WeShopAroundDetailView.getPhoneText(this.view).setText(R.string.nearby_no_phone);
      if (!WeShopAroundDetailView.getShopInfo(this.view).detailUrl.equals(""))
        WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopInfo(this.view).detailUrl);
      if (!WeShopAroundDetailView.getShopInfo(this.view).remark.equals(""))
        WeShopAroundDetailView.getRemarkText(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).remark);
      // A flag of 1 shows the discount badge; any other value sets it INVISIBLE, which keeps
      // its layout space.
      switch (WeShopAroundDetailView.getShopInfo(this.view).discountFlag)
      {
      // The flag-1 case changes only the text and the background colour, not the visibility.
      case 1:
        WeShopAroundDetailView.getDiscountText(this.view).setText("折");
        WeShopAroundDetailView.getDiscountText(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.yellow));
        break;
      default:
        WeShopAroundDetailView.getDiscountText(this.view).setVisibility(View.INVISIBLE);
        break;
      }
    }
  }
}
