/*
 * Click handler that switches the detail page to tab 0 through its setTab method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class CommentsTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public CommentsTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
}
