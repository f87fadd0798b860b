/*
 * Shows the message of a failed StatusInfo from the order-finish request on the evaluation view;
 * SubmitRunnable posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

final class ShowStatusMessageRunnable implements Runnable {
    private SubmitRunnable task;
    private ResponseStatus result;

    ShowStatusMessageRunnable(SubmitRunnable task, ResponseStatus result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.message);
    }
}
