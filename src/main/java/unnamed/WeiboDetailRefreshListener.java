/*
 * On refresh, passes the view's current page data to its activity's updateContent, so the activity
 * receives whatever the last load stored.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements RefreshCallback {
	private WeiboDetailPageView view;

	public WeiboDetailRefreshListener(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		WeiboDetailPageView.getActivity(this.view).updateContent(WeiboDetailPageView.getPageData(this.view));
	}
}
