package unnamed;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * 刷新评价表
 */
public final class EvaluationRefresher implements RefreshCallback {
    private WeShopEvaluationView view;

    public EvaluationRefresher(WeShopEvaluationView view) {
        this.view = view;
    }

    /**
     * Refreshes by passing the view's current picture list back into its setter.
     */
    @Override
    public final void refresh() {
        WeShopEvaluationView.setSelectedPics(view, WeShopEvaluationView.getSelectedPics(view));
    }
}
