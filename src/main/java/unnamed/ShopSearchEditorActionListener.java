/*
 * Handles the keyboard's search action in the shop home view's search field. On IME_ACTION_SEARCH
 * it marks a search in progress, ends editing, hides the keyboard and resets the page index to 0.
 * It then starts a search for the current category with an empty tag and the field's text as
 * keywords. Afterwards it clears the stored keywords and the field, and shrinks the field back to
 * wrap-content and unfocusable.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ShopSearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public ShopSearchEditorActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setSearching(this.view, true);
            WeShopShopHomeView.setEditing(this.view, false);
            InputMethodManager inputMethodManager =
                (InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view)
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The page index is reset before searching, so the new search begins at index 0 rather
            // than where the previous results left off.
            WeShopShopHomeView.setPageIndex(this.view, 0);
            if (!WeShopShopHomeView.getSearchEdit(this.view).getText().equals("")) {
                WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchEdit(this.view).getText().toString());
            }
            else {
                WeShopShopHomeView.setKeywords(this.view, "");
            }

            this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
            // searchItems receives the keywords as an argument, so clearing the stored value
            // afterwards does not affect this search.
            WeShopShopHomeView.setKeywords(this.view, "");
            RelativeLayout.LayoutParams searchEditLayoutParams =
                (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
            searchEditLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setText("");
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(searchEditLayoutParams);
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
        }
        // Returning false reports the action as not handled, both for search and for every other
        // action id.
        return false;
    }
}
