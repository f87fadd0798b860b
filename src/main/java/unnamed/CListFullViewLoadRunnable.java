/*
 * Loads one page for a full list view off the UI thread and stores the result on the view. A
 * successful status goes on through notifyLoadSucceeded, while a failed status or an exception is
 * shown by a runnable posted to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListFullView;

public final class CListFullViewLoadRunnable implements Runnable {
	final CListFullView listView;
	
	public CListFullViewLoadRunnable(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
        CListFullView.setLoading(this.listView, true);
        try {
        	// The page number and page size are read from the view when this runs, so a scroll
        	// listener has to advance the page before it starts this runnable.
        	CListFullView.setResult(this.listView, ApiClient.fetchPage
            (CListFullView.getContext(this.listView), 
            		CListFullView.getApiPath(this.listView), 
            		"", 
            		CListFullView.getPage(this.listView), 
            		0, 
            		CListFullView.getPageSize(this.listView)));
            CListFullView.setRequestPending(listView, false);
            
            if(CListFullView.getResult(this.listView).status.success){
            	 CListFullView.notifyLoadSucceeded(this.listView);
            } else {
            	ResponseStatus status = CListFullView.getResult(this.listView).status;
                String message = CListFullView.getResult(this.listView).status.message;
            	CListFullView.getHandler(this.listView).post(new CListFullViewMessageRunnable(this,status,message));
            }
        } catch (Exception e) {
        	CListFullView.setLoading(this.listView, false);
        	CListFullView.getHandler(this.listView).post(new CListFullViewErrorRunnable(this,e));
        }
	}
}
