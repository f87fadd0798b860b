/*
 * Background loader for one page of a detail list. run() picks the first or second page counter
 * according to the page's list type, fetches that page with ApiClient.getDetail and stores it as
 * the page's result. A successful status posts DetailListUpdateTask to merge the items on the
 * handler. A failed status or any exception posts DetailResultUpdateTask to show an error dialog,
 * and the progress dialog is dismissed here.
 */
package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
    /**
     * Package-visible so the posted update tasks can reach the same page and read the result
     * stored here.
     */
    final WeiboDetailPageView page;

    public WeiboDetailLoader(WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            // For a list type other than 1 or 2 no request is made, so the check below uses
            // whatever result the page already holds.
            switch (WeiboDetailPageView.getListType(this.page)) {
                case 1: {
                    WeiboDetailPageView.setResult(this.page, ApiClient
                            .getDetail(WeiboDetailPageView.getActivity(this.page),
                                    WeiboDetailPageView.getDetailId(this.page),
                                    WeiboDetailPageView
                                            .getFirstPage(this.page), false));
                    break;
                }
                case 2: {
                    WeiboDetailPageView.setResult(this.page, ApiClient
                            .getDetail(WeiboDetailPageView.getActivity(this.page),
                                    WeiboDetailPageView.getDetailId(this.page),
                                    WeiboDetailPageView
                                            .getSecondPage(this.page), false));
                    break;
                }
            }

            // A null result throws here and is caught below, where the failure is shown as well.
            if (!WeiboDetailPageView.getResult(this.page).status.success) {
                ResponseStatus status = WeiboDetailPageView.getResult(this.page).status;
                WeiboDetailPageView.getHandler(page).post(new DetailResultUpdateTask(
                    this, status));
                // On failure the dialog is dismissed here; on success DetailListUpdateTask
                // dismisses it after updating the adapter.
                WeiboDetailPageView.getProgressDialog(page).dismiss();
            }
            else {
                WeiboDetailPageView.getHandler(page).post(new DetailListUpdateTask(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // The list's result becomes a failed one, so the dialog's Retry loads the list again.
            WeiboDetailPageView.setResult(page, new DetailListResult(new JSONObject()));
            WeiboDetailPageView.getResult(page).status.message = WeiboDetailPageView.getActivity(page).getString(R.string.load_failure);
            WeiboDetailPageView.getHandler(page).post(new DetailResultUpdateTask(this, WeiboDetailPageView.getResult(page).status));
            WeiboDetailPageView.getProgressDialog(page).dismiss();
        }
    }
}
