package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 照片自动滚动
 */
public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView view;

    public AutoScrollRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * Runs until its thread is interrupted (the page's activity destroyed), so it needs a thread of
     * its own. Every 3 seconds it steps the gallery and reverses at either end.
     */
    @Override
    public final void run() {
        for (;;) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            // Position is read before scrolling, so the direction flips on the tick that starts at
            // an end, e.g. at index size-1 going forward.
            int pos = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
            WeShopDetailPageView.setScrollPaused(view, false);
            if (WeShopDetailPageView.isReverse(view)) {
                WeShopDetailPageView.getGallery(view).scrollPrevious();
                if (pos <= 0) {
                    WeShopDetailPageView.setReverse(view, !WeShopDetailPageView.isReverse(view));
                }
            } else {
                WeShopDetailPageView.getGallery(view).scrollNext();
                if (pos >= WeShopDetailPageView.getDetailData(view).info.pictures.size() - 1) {
                    WeShopDetailPageView.setReverse(view, !WeShopDetailPageView.isReverse(view));
                }
            }
        }
    }
}
