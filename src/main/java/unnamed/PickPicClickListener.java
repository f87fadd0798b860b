/*
 * Opens the picture picker for the evaluation view when there is at least one cover picture. It
 * launches BaseActivity with action 200007, the first cover entry and the current selection, under
 * request code 60234, which ActivityResultHandler answers. With no cover pictures it posts a hint
 * runnable to the view's handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 选择照片
 */
public final class PickPicClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;

    public PickPicClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverPics(view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            // 设置请求参数
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverPics(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getHandler(view).post(new ShowHintRunnable(this));
        }
    }
}
