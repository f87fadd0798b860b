/*
 * Handles the evaluation submit button. Once its check passes, it joins the picture ids and starts
 * a SubmitRunnable on a new thread, which reads the view and actionItem fields through this
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * 提交点击监听器
 */
public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;

    /**
     * Its useApi flag later decides, in SubmitRunnable, between the API post and the order-finish
     * URL.
     */
    final ActionItem actionItem;

    public SubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    /**
     * Hides the keyboard first. With nothing to submit (canSubmit), only a toast is shown.
     */
    @Override
    public final void onClick(View v) { // 点击提交按钮
        WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(
                WeShopEvaluationView.getInputEdit(view).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
        } else {
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getPicGroups(view).size(); i++) {
                // Each group adds only its first picture's id, followed by a comma: groups whose
                // first ids are 5 and 9 give "5,9,". No groups give an empty string, which
                // SubmitRunnable checks.
                picIds += WeShopEvaluationView.getPicGroups(view).get(i).pics.get(0).id + ",";
            }
            new Thread(new SubmitRunnable(this, picIds)).start();
        }
    }
}
