/*
 * Turns a click callback into a reload of the detail view, passing the view's own activity to
 * WeiboDetailPageView.reload.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements ClickCallback {
	private WeiboDetailPageView view;

	public WeiboDetailReloadListener(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick() {
		WeiboDetailPageView.reload(view, WeiboDetailPageView.getActivity(view));
	}
}
