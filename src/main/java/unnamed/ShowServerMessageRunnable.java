/*
 * Shows the status message returned by a failed API comment submission on the evaluation view;
 * SubmitRunnable posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * 显示服务器消息
 */
final class ShowServerMessageRunnable implements Runnable {
    private SubmitRunnable task;
    private SubmitResult result;

    ShowServerMessageRunnable(SubmitRunnable task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.status.message);
    }
}
