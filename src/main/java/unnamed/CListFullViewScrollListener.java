/*
 * Starts loading the next page when the list is scrolled to its last row, more pages remain and no
 * load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListFullView;

public final class CListFullViewScrollListener implements PageScrollCallback {
	private CListFullView listView;
	
	public CListFullViewScrollListener(CListFullView listView){
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		if (visibleCount >= totalCount)
        {
            return;
        }

        // Example: first 10, visible 5, total 15 reaches the bottom. lastPosition is stored before
        // the page check, so staying at 10 never fires again, even if that load was refused.
        if (firstVisible + visibleCount == totalCount && firstVisible != CListFullView.getLastPosition(this.listView)) {
        	
        	CListFullView.setLastPosition(listView, firstVisible);
            if ((CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView)) && (!CListFullView.isLoading(this.listView)))
            {
            	CListFullView.setRefresh(this.listView, false);
            	CListFullView.nextPage(this.listView);
            	CListFullView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
            	new Thread(CListFullView.getLoadRunnable(this.listView)).start();
            }
        }
	}
}
