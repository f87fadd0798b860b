/*
 * Posted by PickPicClickListener when the view has no cover pictures; shows the
 * evaluation_no_cover string through the view's message method.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
    private PickPicClickListener listener;

    ShowHintRunnable(PickPicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view),
                WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_no_cover));
    }
}
