/*
 * Background loader for a page of shop search results. run() builds the search URL from the shop's
 * query string, category id, tag, keywords and the view's current page, then fetches the JSON. On
 * success it merges the items into the view's state and posts SearchLoadSuccessTask to the view's
 * handler. A response whose status reports failure posts SearchLoadErrorTask with that response,
 * and any exception posts SearchLoadFailureTask, so all UI work happens in posted tasks.
 */
package unnamed;

import org.json.JSONObject;
import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {
    final WeShopShopHomeView view;
    private long cid;
    private String tag;
    private String keywords;

    public SearchItemsLoader(WeShopShopHomeView view, long cid, String tag, String keywords) {
        this.view = view;
        this.cid = cid;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        try {
            ProductListResponse result =
                loadSearchItems(WeShopShopHomeView.getActivity(this.view), WeShopShopHomeView.getShop(this.view).queryString, this.cid,
                    this.tag, this.keywords, WeShopShopHomeView.getCurrentPage(this.view));
            if (result.status.success) {
                // Every successful page is appended to the loaded list. When reloading, the
                // displayed items are rebuilt from that whole list; otherwise only this page's
                // items are built.
                WeShopShopHomeView.getLoadedItems(this.view).addAll(result.items);
                if (WeShopShopHomeView.isReloading(this.view)) {
                    WeShopShopHomeView.setItems(this.view, WeShopShopHomeView.buildItems(this.view, WeShopShopHomeView.getLoadedItems(this.view)));
                    WeShopShopHomeView.setReloading(this.view, false);
                }
                else {
                    WeShopShopHomeView.setItems(this.view, WeShopShopHomeView.buildItems(this.view, result.items));
                }

                WeShopShopHomeView.setCurrentPage(this.view, result.page.currentPage);
                WeShopShopHomeView.setPageCount(this.view, result.page.pageCount);
                // The last-page flag is set only when the reply's page number equals the page
                // count, as with page 3 of 3; page 2 of 3 clears it.
                if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view)) {
                    WeShopShopHomeView.getListView(this.view).lastPage = true;
                }
                else {
                    WeShopShopHomeView.getListView(this.view).lastPage = false;
                }

                WeShopShopHomeView.setReloading(this.view, false);
                WeShopShopHomeView.getHandler(this.view).post(new SearchLoadSuccessTask(this));
            }
            else {
                WeShopShopHomeView.getHandler(this.view).post(new SearchLoadErrorTask(this, result));
            }
        }
        catch (Exception e) {
            WeShopShopHomeView.getHandler(this.view).post(new SearchLoadFailureTask(this));
            e.printStackTrace();
        }
    }

    /**
     * Requests 20 items per page. The keywords go through URLEncoder.encode, so spaces and symbols
     * in the search text become valid query characters.
     */
    private static ProductListResponse loadSearchItems(BaseActivity context,
        String queryString,
        long cid,
        String tag,
        String keywords,
        int currentPage
        ) throws Exception {
        String url =
            UrlBuilder.getBaseUrl(context, "") + "/weshop/shop/WsSearchItems." +
                UrlBuilder.extension + "?" +
                queryString +
                "&cid=" + cid +
                "&tag=" + tag +
                "&keywords=" + URLEncoder.encode(keywords) +
                "&CurrentPage=" + currentPage +
                "&PageSize=" + 20 +
                UrlBuilder.getCommonParams(context);
        JSONObject json = HttpClient.request(context, url, 0, true, false);
        return new ProductListResponse(json);
    }
}
