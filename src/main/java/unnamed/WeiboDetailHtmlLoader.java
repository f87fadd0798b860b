/*
 * Fetches a detail page's content and passes the outcome to the view, and the view's loading flag
 * stops runs from overlapping. On a successful status it shows the content, clears the flag and
 * dismisses the progress dialog. A failed status posts a WeiboDetailResultPoster to the view's
 * handler. An exception clears the flag, dismisses the dialog and posts an ErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoader implements Runnable {
	/**
	 * Package-visible so WeiboDetailResultPoster can reach the view through this loader.
	 */
	final WeiboDetailPageView view;

    public WeiboDetailHtmlLoader(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
        if (!WeiboDetailPageView.isLoading(this.view)) {
            // Set before loading, so a run that arrives meanwhile does nothing.
            WeiboDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setPageData(this.view, ApiClient.loadContentInfo(
                        WeiboDetailPageView.getActivity(this.view),
                        WeiboDetailPageView.getRequest(view).sourceId,
                        WeiboDetailPageView.getRequest(view).actionId, "",
                        WeiboDetailPageView.getRequest(view).actionParam,
                        1, 0, "", "", 200,
                        WeiboDetailPageView.getRequest(view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (!(WeiboDetailPageView.getPageData(view).status.success)) {
                    ResponseStatus status = WeiboDetailPageView.getPageData(view).status;
                    // Posting makes the error display run on the handler's thread instead of this
                    // one.
                    WeiboDetailPageView.getHandler(view).post(new WeiboDetailResultPoster(this, status));
                } else {
                    WeiboDetailPageView.showContent(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageData(view).detail.content);
                    WeiboDetailPageView.setLoading(view, false);
                    WeiboDetailPageView.getProgressDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getProgressDialog(view).dismiss();
                WeiboDetailPageView.getHandler(view).post(new ErrorDialogTask(this, e));
            }
        }
	}
}
