/*
 * Worker that loads the content for a content view page and posts the shown result to the view's
 * handler. The loading flag makes a run that starts while another is in progress return without
 * doing anything.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class LoadContentTask implements Runnable {	

	final ContentShowView contentView;
	
	public LoadContentTask(ContentShowView contentView) {
		this.contentView=contentView;
	}
     
	@Override
	public final void run() {
    try{
    	if(!contentView.loading)
    	{ 
    ApiClient.logDebug("AppDebug","screenwidth"+contentView.screenwidth+":");
    contentView.loading = true;

    // Page 1 starts a new content buffer, while later pages keep the existing one.
    if(contentView.CurrentPage == 1){
    	contentView.webcontent=new StringBuilder();	
    }

    // Display preferences are read again on every run, so the menu toggles that reset CurrentPage
    // to 1 and restart this task load with their new values.
    int noOptimize = contentView
    		.preferences.getInt(
    				"NoOptimize", 0);
    	   	
    contentView.NightMode = contentView.preferences
			.getBoolean("NightMode",
					false);
		
    contentView.contentshowInfo = ApiClient
			.loadContentInfo(contentView.context,
					contentView.actionItem.sourceId,
					contentView.actionItem.actionId,
					contentView.url,
					contentView.actionItem.actionParam,
					contentView.CurrentPage,
					noOptimize,
					contentView.NavID,
					contentView.Refresh,
					contentView.screenwidth,
					contentView.actionItem,
					(contentView.Refresh == "1"));
    // Refresh goes back to 0 after one load, so only the load right after a refresh request
    // carries the refresh flag.
    contentView.Refresh = "0";
	contentView.progressDialog.dismiss();
	ApiClient.logDebug("AppDebug","EndLoadingHtml");
	if (!contentView.contentshowInfo.status.success) {

		ResponseStatus status = contentView.contentshowInfo.status;		
		contentView.progressDialog.dismiss();
		// A failed status goes to GetActionDialog instead of being posted as content.
		contentView.GetActionDialog(contentView.context,status);

	} else {
		
		contentView.mHandler.post(new ContentShownRunnable(this));		
		
					contentView.loading = false;
	}
    }
    }
    catch (Exception e) {
		e.printStackTrace();
		// An exception clears the loading flag and dismisses the progress dialog, so a later run
		// can try again.
		contentView.loading = false;
		contentView.progressDialog.dismiss();
		contentView.mHandler
				.post(new LoadErrorRunnable(this,e));
	}
	}
}
