/*
 * Applies a finished shop load to the around view on the UI thread, after AroundLoadTask has
 * stored the response. On success it appends the shops, takes over paging, creates the list
 * adapter on the first load and passes the share info to the activity. On failure it shows the
 * status message.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundLoadSuccessTask
    implements Runnable
{

    private WeShopAroundView aroundView;

    public AroundLoadSuccessTask(WeShopAroundView view)
    {
        aroundView = view;
    }

    /**
     * Runs on the UI thread after each load and applies the result to the list.
     */
    @Override
    public final void run()
    {
        ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
        // AroundLoadTask sets the result on both its normal and its exception path before
        // notifying, so the result is present here.
        if (WeShopAroundView.getResult(aroundView).status.success)
        {
            // Shops are appended, not replaced, so page 2's rows follow page 1's. A new search or
            // category must clear the list before it loads.
            WeShopAroundView.getShops(aroundView).addAll(WeShopAroundView.getResult(aroundView).shops);
            if (WeShopAroundView.getResult(aroundView).paging != null)
            {
                // These are the same paging values that AroundLoadTask already stored on the
                // worker thread.
                WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getResult(aroundView).paging.pageIndex);
                WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getResult(aroundView).paging.pageCount);
            }
            // The adapter is created on the first successful load and wraps the same shop list
            // object, so later loads only need notifyDataSetChanged.
            if (WeShopAroundView.getAdapter(aroundView) == null)
            {
                WeShopAroundView.setAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getScrollListener(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getListView(aroundView)));
                WeShopAroundView.getListView(aroundView).setAdapter(WeShopAroundView.getAdapter(aroundView));
            } else
            {
                WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(aroundView).setShareInfo(WeShopAroundView.getResult(aroundView).shareInfo);
        } else
        {
            WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getResult(aroundView).status.message);
        }
        // The load is over either way, so scrolling may load the next page again.
        WeShopAroundView.setLoading(aroundView, false);
    }
}
