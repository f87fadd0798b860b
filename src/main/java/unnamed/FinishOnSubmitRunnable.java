/*
 * Runs after a successful order-finish submission: shows the done toast, sets result code 60235
 * and closes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

final class FinishOnSubmitRunnable implements Runnable {
    private SubmitRunnable task;

    FinishOnSubmitRunnable(SubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
        // 60235 sets this path apart from the 222 that FinishOnSuccessRunnable sets after an API
        // submission.
        WeShopEvaluationView.getActivity(task.listener.view).setResult(60235);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
