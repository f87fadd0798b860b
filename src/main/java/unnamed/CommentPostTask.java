package unnamed;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

/**
 * Posts the text in the input box as a comment, replying only if the reply prefix is still
 * present.
 */
public final class CommentPostTask
    implements Runnable
{

    final WeShopCommentListView commentListView;

    public CommentPostTask(WeShopCommentListView view)
    {
        commentListView = view;
    }

    @Override
    public final void run()
    {
        try {
        	// The IDs come from the second and third URL parameters, in that order. For example,
        	// "x?a=1&b=5&c=9" gives 5 and 9.
        	String url = WeShopCommentListView.getQuery(commentListView).actionParam;
        	// the ids are the values of the second and third url parameters
        	String params[] = url.split("&");
        	String itemParam = params[1].split("=")[1];
        	String uidParam = params[2].split("=")[1];
        	// A missing parameter or a non-numeric value throws, is only printed, and posts
        	// nothing.
        	long itemId = Long.parseLong(itemParam);
        	long uid = Long.parseLong(uidParam);
        	
        	// drop the reply target once its prefix is no longer in the input
        	if (WeShopCommentListView.getReplyPrefix(commentListView) == null || WeShopCommentListView.getCommentInput(commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentListView)) == -1) {
        		WeShopCommentListView.setReplyCommentId(commentListView, 0L);
        		WeShopCommentListView.setReplyUserId(commentListView, 0L);
        	}
        	// The second parameter is passed as the item ID and the third as the uid.
        	SubmitResult result = ApiClient.postComment(WeShopCommentListView.getActivity(commentListView), itemId, WeShopCommentListView.getCommentInput(commentListView).getText().toString(), WeShopCommentListView.getReplyCommentId(commentListView), WeShopCommentListView.getReplyUserId(commentListView), uid, "", "");
    		if (result.status.success)
    			WeShopCommentListView.getHandler(commentListView).post(new CommentPostSuccessTask(this, result));
    		else
    			WeShopCommentListView.getHandler(commentListView).post(new CommentPostFailureTask(this, result));
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
    }
}
