package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Hands the product pictures that ImageLoadTask3 fetched to the detail page, on the UI thread.
 */
final class ImageApplyTask implements Runnable {
	private ImageLoadTask3 task;
	private DetailResult result;

	ImageApplyTask(ImageLoadTask3 task, DetailResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.setDetailData(task.pageView, result);
	}
}
