package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Loads page 1 of the comments and flips between all comments and self-only each time it runs.
 */
public final class CommentListLoadTask
    implements Runnable
{

    final WeShopCommentListView commentListView;

    public CommentListLoadTask(WeShopCommentListView weshopcommentlistview)
    {
        commentListView = weshopcommentlistview;
    }

    @Override
    public final void run()
    {
        try {
            // The flag is flipped as soon as the request returns, before the status is checked, so
            // it names the mode just requested.
            CommentListResult result;
            // toggles between all comments and the user's own comments
            if (!WeShopCommentListView.isSelfOnly(commentListView)) {
            	WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView) + "&self=1";
            	// Always requests page 1 with 20 items per page. Earlier pages are not kept.
            	result = ApiClient.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getQuery(commentListView).actionParam, 1, 20);
            	WeShopCommentListView.setSelfOnly(commentListView, true);
            }
            else {
            	WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView);
            	result = ApiClient.getCommentList(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getQuery(commentListView).actionParam, 1, 20);
            	WeShopCommentListView.setSelfOnly(commentListView, false);
            }

    		if (result.status.success) {
    			WeShopCommentListView.setPageCount(commentListView, result.paging.pageCount);
    			WeShopCommentListView.setPageIndex(commentListView, result.paging.pageIndex);
    			// For example, page 1 of 1 marks everything as loaded, so further pages are not
    			// fetched.
    			if (WeShopCommentListView.getPageIndex(commentListView) == WeShopCommentListView.getPageCount(commentListView))
    				WeShopCommentListView.getListView(commentListView).lastPage = true;
    			else
    				WeShopCommentListView.getListView(commentListView).lastPage = false;
    			// A non-empty result replaces the list contents. An empty one keeps the old rows
    			// and only shows a short toast.
    			if (result.items.size() > 0) {
    				WeShopCommentListView.getComments(commentListView).clear();
    				for (CommentItem info : (ArrayList<CommentItem>) result.items)
    					WeShopCommentListView.getComments(commentListView).add(info);
    				// UI changes are posted to the handler rather than made on this thread.
    				if (WeShopCommentListView.getAdapter(commentListView) != null)
    					WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadSuccessTask(this));
    			}
    			else {
    				// The request URL is reset to the base URL, while the self-only flag keeps its
    				// new value.
    				WeShopCommentListView.getQuery(commentListView).actionParam = WeShopCommentListView.getBaseUrl(commentListView);
    				Toast.makeText(WeShopCommentListView.getActivity(commentListView),
                            WeShopCommentListView.getActivity(commentListView).getResources().getString(hujiang.join.R.string.weshop_tip_list_complete),
                            0).show();
    			}
    		}
    	}
    	catch (Exception e) {
    		// Any failure, including a missing result or paging, dismisses the progress dialog
    		// through the handler.
    		e.printStackTrace();
    		WeShopCommentListView.getHandler(commentListView).post(new CommentListLoadFailureTask(this));
    	}
    }
}
