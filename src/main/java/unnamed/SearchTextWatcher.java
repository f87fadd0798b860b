/*
 * Watches the search box. Whenever its text becomes empty, it clears the keyword and reloads the
 * shop list from page 1 on a new thread. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class SearchTextWatcher
    implements TextWatcher
{

    private WeShopAroundView aroundView;

    public SearchTextWatcher(WeShopAroundView view)
    {
        aroundView = view;
    }

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// an emptied search box reloads the unfiltered list
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(aroundView, "");
			// The page reset, the cleared list and the adapter notification come first, because
			// the load appends to the list. Each emptying starts its own thread, even while
			// another load is running.
			WeShopAroundView.setPageIndex(aroundView, 1);
			WeShopAroundView.getShops(aroundView).clear();
			WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
			(new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
		}
	}
}
