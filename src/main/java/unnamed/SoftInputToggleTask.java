/*
 * TimerTask that toggles the soft keyboard through the activity's InputMethodManager when its
 * timer fires, showing it if hidden and hiding it if shown. It passes 0 as the show flag and
 * HIDE_NOT_ALWAYS as the hide flag.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggleTask extends TimerTask {
    private WeShopShopHomeView view;

    public SoftInputToggleTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
