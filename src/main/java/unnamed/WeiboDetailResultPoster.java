package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
	private WeiboDetailHtmlLoader loader;
	private ResponseStatus result;

	WeiboDetailResultPoster(WeiboDetailHtmlLoader loader, ResponseStatus result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		// This runs on the handler's thread and shows the failed status through the loader's view.
		loader.view.showErrorDialog(WeiboDetailPageView.getActivity(loader.view), result);
	}
}
