package unnamed;

import cn.ralrotra.client3451158.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
    final LogisticItemClickListener parent;

    LogisticFetchRunnable(LogisticItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            LogisticResult result = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
            // The loading dialog is dismissed from this worker thread on both paths. A fetched
            // result is posted to the UI handler.
            WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            WeShopLogisticView.getUiHandler(this.parent.view).post(new LogisticResultRunnable(this, result));
        } catch (Exception e) {
            // On failure no result is posted: the view keeps its previous data and shows a network error.
            WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            e.printStackTrace();
            WeShopLogisticView.getUiHandler(this.parent.view).post(new LogisticResultRunnable(this, null));
        }
    }
}
