/*
 * Fetches the shop's detail from its detail URL and, on success, posts ImageApplyTask to the
 * page's UI handler with the result.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class ProductPicturesLoadTask implements Runnable {

    final WeShopDetailPageView pageView;

    public ProductPicturesLoadTask(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void run() {
        try {
            DetailResult result = ApiClient.fetchDetail(pageView.getContext(),
                    WeShopDetailPageView.getPageData(pageView).shop.detail.url);
            // A refused result posts nothing, so the page keeps what it already shows.
            if (result.status.success)
                WeShopDetailPageView.getUiHandler(pageView).post(new ImageApplyTask(this, result));
        } catch (Exception e) {
            // Thrown errors are only printed, leaving the page unchanged.
            e.printStackTrace();
        }
    }
}
