/*
 * Refresh callback for the detail page that starts up to two background loads. The detail info
 * task runs when the page container exists and the config asks for it. The extra-data task runs
 * unless the application-wide skip flag is set. Each new task is stored on the view before it is
 * started, replacing any earlier one.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 详情数据加载器
 */
public final class DetailDataLoader implements RefreshCallback {
    private WeShopDetailPageView view;
    /**
     * Supplies the loadDetail config flag and the detail request parameter handed to
     * DetailInfoTask.
     */
    private DetailPageParams params;

    public DetailDataLoader(WeShopDetailPageView view, DetailPageParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void refresh() {
        // 加载详情
        if (WeShopDetailPageView.getPageContainer(view) != null && params.config.loadDetail) {
            // The third DetailInfoTask argument is always passed as null here.
            WeShopDetailPageView.setDetailInfoTask(view, new DetailInfoTask(WeShopDetailPageView.getActivity(view),
                    WeShopDetailPageView.getPageContainer(view), null, params.detailParam));
            // From API 11 the tasks run on the shared thread pool, so they do not wait behind other
            // AsyncTasks. Older releases fall back to plain execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailInfoTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getDetailInfoTask(view).execute();
            }
        }
        // The two loads are independent: the extra load still runs when the detail load was
        // skipped, and the reverse.
        if (!MyApplication.skipExtraLoad) {
            // 加载其它
            WeShopDetailPageView.setDetailExtraTask(view, new DetailExtraTask(WeShopDetailPageView.getActivity(view)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getDetailExtraTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getDetailExtraTask(view).execute();
            }
        }
    }
}
