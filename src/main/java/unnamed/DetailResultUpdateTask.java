/*
 * Posted to the detail page's handler by WeiboDetailLoader when a load fails. It shows the page's
 * error dialog for the captured status on the page's activity.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

final class DetailResultUpdateTask implements Runnable {
    private WeiboDetailLoader loader;
    private ResponseStatus result;

    DetailResultUpdateTask(WeiboDetailLoader loader, ResponseStatus result) {
        this.loader = loader;
        this.result = result;
    }
    @Override
    public final void run() {
        this.loader.page.showErrorDialog(WeiboDetailPageView.getActivity(this.loader.page), this.result);
    }
}
