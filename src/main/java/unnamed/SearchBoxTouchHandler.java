/*
 * Reacts to touches reported through OnViewTouchListener on the shop home view. It notifies the
 * activity that content was touched. When the search field is blank after trimming, it also
 * returns the field to wrap-content width, makes it unfocusable, clears the editing flag and hides
 * the soft keyboard. Unlike the two touch listeners that perform the same reset, it leaves the
 * menu alone and returns nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements OnViewTouchListener {
    private WeShopShopHomeView view;
    public SearchBoxTouchHandler(WeShopShopHomeView view) {
        this.view = view;
    }
    @Override
    public final void onViewTouch(MotionEvent motionEvent) {
        WeShopShopHomeView.getActivity(this.view).onContentTouched();
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim())) {
            RelativeLayout.LayoutParams searchEditLayoutParams =
                (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
            searchEditLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(searchEditLayoutParams);
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
            // Editing is cleared only in the blank case; a field with text keeps its width and
            // editing state.
            WeShopShopHomeView.setEditing(this.view, false);
            InputMethodManager inputMethodManager =
                (InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view)
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
