package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopCommentListView;


/**
 * Loads page 1 of the comments and flips between all comments and self-only each time it runs.
 */
public final class CommentListLoadTask
    implements Runnable
{

    final WeShopCommentListView commentListView;

    public CommentListLoadTask(WeShopCommentListView view)
    {
        commentListView = view;
    }

    @Override
    public final void run()
    {
        try {
            // The flag is flipped only once the list takes the requested comments, so until then
            // it names the mode shown.
            CommentListResult result;
            // toggles between all comments and the user's own comments
            if (!WeShopCommentListView.isSelfOnly(commentListView)) {
            	WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView) + "&self=1";
            	// Always requests page 1 with 20 items per page. Earlier pages are not kept.
            	result = ApiClient.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getQuery(commentListView).actionParam, 1, 20);
            }
            else {
            	WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView);
            	result = ApiClient.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getQuery(commentListView).actionParam, 1, 20);
            }

    		if (result.status.success) {
    			// A non-empty result replaces the list contents, its paging and the mode. An empty
    			// one keeps the old rows, paging and mode and only shows a short toast.
    			if (result.items.size() > 0) {
    				WeShopCommentListView.setSelfOnly(commentListView, !WeShopCommentListView.isSelfOnly(commentListView));
    				WeShopCommentListView.setPageCount(commentListView, result.paging.pageCount);
    				WeShopCommentListView.setPageIndex(commentListView, result.paging.pageIndex);
    				// For example, page 1 of 1 marks everything as loaded, so further pages are not
    				// fetched.
    				if (WeShopCommentListView.getPageIndex(commentListView) == WeShopCommentListView.getPageCount(commentListView))
    					WeShopCommentListView.getListView(commentListView).lastPage = true;
    				else
    					WeShopCommentListView.getListView(commentListView).lastPage = false;
    				// UI changes, the rows that the list view reads among them, are posted to the
    				// handler rather than made on this thread.
    				WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
    					public void run() {
    						WeShopCommentListView.getComments(commentListView).clear();
    						for (CommentItem info : result.items)
    							WeShopCommentListView.getComments(commentListView).add(info);
    					}
    				});
    				if (WeShopCommentListView.getAdapter(commentListView) != null)
    					WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadSuccessTask(this));
    			}
    			else {
    				// The request URL is reset to the base URL; the toast is shown and the dialog
    				// closed on the UI thread.
    				WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView);
    				WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
    					public void run() {
    						Toast.makeText(WeShopCommentListView.getActivity(commentListView),
    								WeShopCommentListView.getActivity(commentListView).getResources().getString(hujiang.join.R.string.weshop_tip_list_complete),
    								Toast.LENGTH_SHORT).show();
    					}
    				});
    				WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadFailureTask(this));
    			}
    		}
    		else
    			WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadFailureTask(this));
    	}
    	catch (Exception e) {
    		// Any failure, including a missing result or paging, dismisses the progress dialog
    		// through the handler, as a refused status does.
    		e.printStackTrace();
    		WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadFailureTask(this));
    	}
    }
}
