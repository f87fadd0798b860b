/*
 * Runs after a successful API comment submission: shows the done toast, sets result code 222 and
 * closes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

final class FinishOnSuccessRunnable implements Runnable {
    private SubmitRunnable task;

    FinishOnSuccessRunnable(SubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
        // 222 marks the API path; the order-finish path sets 60235 through FinishOnSubmitRunnable.
        WeShopEvaluationView.getActivity(task.listener.view).setResult(222);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
