package unnamed;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopAroundView;

/**
 * Fetches one page of shops and appends them to the shared list.
 */
public final class AroundLoadTask
    implements Runnable
{

    private WeShopAroundView aroundView;

    public AroundLoadTask(WeShopAroundView weshoparoundview)
    {
        aroundView = weshoparoundview;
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
                BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                String url = WeShopAroundView.getAction(aroundView).actionParam;
                // Requests 10 shops per page for the selected category's ID.
                WeShopAroundView.setResult(aroundView, ApiClient.getAroundShops(activity, WeShopAroundView.getSelectedCategory(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
            }
            else
            {
                BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                String url = WeShopAroundView.getAction(aroundView).actionParam;
                // With no category selected, ID 0 is sent instead.
                WeShopAroundView.setResult(aroundView, ApiClient.getAroundShops(activity, 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
            }
            if (WeShopAroundView.getResult(aroundView).status.success)
            {
                WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getResult(aroundView).paging.pageIndex);
                WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getResult(aroundView).paging.pageCount);
                if (WeShopAroundView.getResult(aroundView) != null && WeShopAroundView.getResult(aroundView).shops.size() > 0)
                {
                    // Results are appended, never replaced. Callers clear the list first when
                    // starting a new search.
                    for (int i = 0; i < WeShopAroundView.getResult(aroundView).shops.size(); i++)
                        WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getResult(aroundView).shops.get(i));

                }
            }
            // The view is notified even when the status failed. An exception skips the
            // notification and is only printed.
            WeShopAroundView.notifyLoaded(aroundView);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
