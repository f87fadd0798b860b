/*
 * When WeiboDetailHtmlLoader posts it to the view's handler, shows a failed load's status as an
 * error dialog, reaching the view through the loader's field.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
	private WeiboDetailHtmlLoader loader;
	private ResponseStatus status;

	WeiboDetailResultPoster(WeiboDetailHtmlLoader loader, ResponseStatus status) {
		this.loader = loader;
		this.status = status;
	}

	@Override
	public final void run() {
		loader.view.showErrorDialog(WeiboDetailPageView.getActivity(loader.view), status);
	}
}
