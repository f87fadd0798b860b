/*
 * Handles the detail page's toggle button with two behaviours. When the panel is hidden, it shows
 * the panel, turns the arrow by 180 degrees and starts a height animation task. When the panel is
 * showing, it opens a purchase action for the product URL with the selected SKU and buy count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class DetailToggleClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public DetailToggleClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isPanelHidden(view)) {
			WeShopDetailPageView.getPanelLayout(view).setVisibility(View.VISIBLE);
			// View.setRotation exists only from Honeycomb on, so older devices show the panel
			// without turning the arrow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(view).setRotation(180.0F);
			}
			// Math.abs makes sure the task gets a non-negative height.
			new HeightAnimTask(view).execute(Math.abs(WeShopDetailPageView
					.getPanelLayout(view).getHeight()), 15);
		} else {
			// Without a network connection, the click does nothing. The URL gets SkuID and
			// BuyCount query parameters appended, which assumes it already has a query string.
			if (DensityUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
				String url = WeShopDetailPageView.getProductInfo(view).url + "&SkuID="
						+ WeShopDetailPageView.getSkuId(view) + "&BuyCount="
						+ WeShopDetailPageView.getBuyCountView(view).getValue();
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 230;
				actionItem.actionParam = url;
				Dialogs.openAction(WeShopDetailPageView.getActivity(view),
						actionItem, null);
			}
		}
	}
}
