/*
 * Performs the same steps as ResetSearchTouchHandler on every touch: it notifies the activity and
 * hides the menu. When the search field is blank, it also shrinks the field back to its content
 * width, ends editing and hides the keyboard.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ResetSearchTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public ResetSearchTouchListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.view).onContentTouched();
        WeShopShopHomeView.getMenuView(this.view).hide();
        // With text like "  " the trimmed value is empty and the field is reset; with "shoes"
        // nothing inside this block runs.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim())) {
            RelativeLayout.LayoutParams searchEditLayoutParams =
                (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
            searchEditLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(searchEditLayoutParams);
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
            // The editing flag is cleared only in the blank case, together with
            // setFocusable(false) above, so a field with text keeps its width and editing state.
            WeShopShopHomeView.setEditing(this.view, false);
            InputMethodManager inputMethodManager =
                (InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view)
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so other handling of the touch still takes
        // place.
        return false;
    }
}
