/*
 * Holds the two products of one row; second may be null, which hides the right half.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

// 一行中左右两个商品
public final class ShopRowPair
{
	public ListItemData first;
	public ListItemData second;

	public ShopRowPair(WeShopShopHomeView view) {}
}
