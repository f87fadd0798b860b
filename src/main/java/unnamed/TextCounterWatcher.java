/*
 * After each edit, writes how many of 140 characters are left into the view's counter, in place of
 * each '#' in the evaluation_counter string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * 字数监听器
 */
public final class TextCounterWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public TextCounterWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The count goes negative past 140: 150 characters show -10.
        int count = 140 - s.length();
        WeShopEvaluationView.getCountView(view).setText(
                WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_counter).replace("#", String.valueOf(count)));
    }
}
