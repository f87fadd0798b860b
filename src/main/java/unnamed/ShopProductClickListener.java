/*
 * Opens the action of the first product in a shop section when tapped. A section whose product
 * list is empty throws IndexOutOfBoundsException on the tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

// 打开该区域第一个商品的动作
public final class ShopProductClickListener implements View.OnClickListener
{

	public ShopProductClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	private WeShopUserInfoView view;
	private ShopSection item;

	@Override
	public void onClick(View v)
	{
		Dialogs.openAction(WeShopUserInfoView.getActivity(view), item.products.items.get(0).action, null);
	}

}
