/*
 * Loads the next page of a grid when its last item comes into view, showing a loading dialog and
 * running the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3451158.view.CListGridImgTxtView;

public final class CListGridImgTxtViewScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView listView;
	
	public CListGridImgTxtViewScrollListener(CListGridImgTxtView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// When every item fits on screen there is nothing to page, so no load starts.
		if (visibleItemCount >= totalItemCount)
        {
            return;
        }

        if (firstVisibleItem + visibleItemCount == totalItemCount)
        {
            if (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.listView))
            {
                if ((CListGridImgTxtView.getPage(this.listView) < CListGridImgTxtView.getPageCount(this.listView)) && (!CListGridImgTxtView.isLoading(this.listView)))
                {
                	// Unlike the full-list listener, this one stores lastPosition only when a load
                	// actually starts. A refused attempt at the same position can therefore fire
                	// again on the next scroll event.
                	CListGridImgTxtView.setLastPosition(this.listView, firstVisibleItem);
                	CListGridImgTxtView.setRefresh(this.listView, false);
                	CListGridImgTxtView.nextPage(this.listView);
                	CListGridImgTxtView.getLoadingDialog(this.listView).show();
                	new Thread(CListGridImgTxtView.getLoadRunnable(this.listView)).start();
                }
            }
            return;
        }
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
