/*
 * Shows the message of an exception thrown while submitting on the evaluation view; SubmitRunnable
 * posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
    private SubmitRunnable task;
    private Exception error;

    ShowExceptionRunnable(SubmitRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), error.getMessage());
    }
}
