/*
 * Watches the shop list's scrolling for two jobs: tidying the search box, and loading the next
 * page when the end of the list comes into view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundScrollListener
    implements PageScrollCallback
{

    private WeShopAroundView aroundView;

    public AroundScrollListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount)
    {
        ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
        // While the list is scrolling (state above 0), the cursor is hidden, and an empty box gets
        // its hint and search icon back.
        if (WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0)
        {
        	WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals(""))
            {
            	WeShopAroundView.getSearchInput(aroundView).setHint(hujiang.join.R.string.weshop_title_search_btn);
                WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
            }
        }
        // load the next page once the last item becomes visible
        if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != WeShopAroundView.getLastItemIndex(aroundView)) {
        	// Storing firstVisible keeps the same end position from firing twice. Example: with 10
        	// rows and 6 visible from row 4, 4 + 6 = 10, so row 4 is stored and a repeat callback
        	// at row 4 does nothing.
        	WeShopAroundView.setLastItemIndex(aroundView, firstVisible);
        	// A load starts only while pages remain and none is running. nextPage is called before
        	// the thread starts, because the load task reads the page index when it runs.
        	if (WeShopAroundView.getPageIndex(aroundView) < WeShopAroundView.getPageCount(aroundView) && !WeShopAroundView.isLoading(aroundView)) {
        		WeShopAroundView.setRefreshing(aroundView, false);
            	WeShopAroundView.nextPage(aroundView);
            	(new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
            }
        }
    }
}
