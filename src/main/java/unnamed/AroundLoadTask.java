package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAroundView;

import org.json.JSONObject;

/**
 * Fetches one page of shops for the view to append to its list.
 */
public final class AroundLoadTask
    implements Runnable
{

    private WeShopAroundView aroundView;

    public AroundLoadTask(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void run()
    {
        // The loading flag is set first, so the scroll listener does not start a second load.
        WeShopAroundView.setLoading(aroundView, true);
        try
        {
            if (WeShopAroundView.getSelectedCategory(aroundView) != null)
            {
                // Requests 10 shops per page for the selected category's ID.
                WeShopAroundView.setResult(aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(aroundView), WeShopAroundView.getSelectedCategory(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
            }
            else
            {
                // With no category selected, ID 0 is sent instead.
                WeShopAroundView.setResult(aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(aroundView), 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
            }
            if (WeShopAroundView.getResult(aroundView).status.success && WeShopAroundView.getResult(aroundView).paging != null)
            {
                WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getResult(aroundView).paging.pageIndex);
                WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getResult(aroundView).paging.pageCount);
            }
            // The view is notified even when the status failed; on the UI thread it appends the
            // shops to the list that it shows (callers clear the list first for a new search).
            WeShopAroundView.notifyLoaded(aroundView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A failed request is shown as a refused one, with the load-failure message.
            WeShopAroundView.setResult(aroundView, new ShopListResponse(new JSONObject()));
            WeShopAroundView.getResult(aroundView).status.message = WeShopAroundView.getActivity(aroundView).getString(R.string.load_failure);
            WeShopAroundView.notifyLoaded(aroundView);
        }
    }
}
