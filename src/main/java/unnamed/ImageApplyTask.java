package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Hands the product pictures that ProductPicturesLoadTask fetched to the detail page, on the UI thread.
 */
final class ImageApplyTask implements Runnable {
	private ProductPicturesLoadTask task;
	private DetailResult result;

	ImageApplyTask(ProductPicturesLoadTask task, DetailResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// setDetailData touches the page's views, which is why this runs on the UI thread.
		WeShopDetailPageView.setDetailData(task.pageView, result);
	}
}
