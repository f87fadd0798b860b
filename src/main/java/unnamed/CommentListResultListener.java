/*
 * Refreshes the comment list when a started activity returns. Only result code 222 triggers the
 * refresh; any other code is ignored, and so are the request code and the data.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopCommentListView;

public final class CommentListResultListener
    implements ActivityResultListener
{

    private WeShopCommentListView commentListView;

    public CommentListResultListener(WeShopCommentListView view)
    {
        commentListView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == 222)
            WeShopCommentListView.refresh(commentListView);
    }
}
