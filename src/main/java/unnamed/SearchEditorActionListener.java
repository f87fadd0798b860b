/*
 * Runs a shop search when the keyboard's search, next, go or done action fires. It hides the
 * keyboard, restores the hint for an empty box and stores the typed text as the keyword. For a
 * non-empty keyword it also reloads the list from page 1 on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    private WeShopAroundView aroundView;

    public SearchEditorActionListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    /**
     * Handles the keyboard's search, next, go and done actions. Any other action
     * returns false so default handling continues.
     */
    @Override
    public final boolean onEditorAction(final TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
        	// The keyboard and the box are tidied only while the input method is active; the
        	// keyword is stored either way.
        	if (aroundView.inputMethodManager.isActive())
            {
        		aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals(""))
                {
                	WeShopAroundView.getSearchInput(aroundView).setHint(hujiang.join.R.string.weshop_title_search_btn);
                    WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
            }
        	WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
            // An empty keyword starts no load here, because SearchTextWatcher already reloads the
            // unfiltered list when the box is emptied. In both cases the action counts as handled.
            if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
            	WeShopAroundView.setPageIndex(aroundView, 1);
				// The list is cleared and the adapter notified before the thread starts, because
				// AroundLoadSuccessTask appends results instead of replacing them.
				WeShopAroundView.getShops(aroundView).clear();
				WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
				(new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
            	handled = true;
            } else {
            	handled = true;
            }
        }
        return handled;
    }
}
