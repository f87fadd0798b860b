/*
 * Loads a module page in the background, then opens it in a new BaseActivity or adds it inline to
 * a container. The constructor shows a loading dialog. doInBackground stores the fetched page in
 * result, and onPostExecute reads that field on the UI thread. onPostExecute reports failures in a
 * message dialog and dismisses the loading dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageTask extends AsyncTask {
	private ModulePage result;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private android.widget.RelativeLayout.LayoutParams layoutParams;
	private String urlSuffix;
	private LoadingDialog progressDialog;
	
    @Override
    protected final Object doInBackground(Object[] params)
    {
      return fetchModulePage();
    }

	@Override
	protected final void onPostExecute(Object output) {

        if (this.result != null) {
            if (this.result.status.success) {
                // A mode of 0 or more opens the page in a BaseActivity carrying the page, the
                // action item and its ids as extras; a negative mode builds a ModulePageView
                // inline instead.
                if(this.openMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ModulePage", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // Unless keepInHistory is set, FLAG_ACTIVITY_NO_HISTORY keeps the page out of the
                    // back stack.
                    if(!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    
                    // Mode 0 starts the activity, and mode 1 starts it for a result with request
                    // code 60234, which needs an Activity context. Any higher mode builds the
                    // intent but starts nothing.
                    if(this.openMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if(this.openMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                	// The inline path casts the context to BaseActivity and calls addView on
                	// container, so both container and layoutParams must be set for a negative
                	// mode.
                	ModulePageView pageView = new ModulePageView(this.context);
                    pageView.setLayoutParams(this.layoutParams);
                    pageView.load((BaseActivity)context,this.actionItem, this.result);
                    container.addView(pageView);
                }
            } else {
                Dialogs.showMessage((Activity) this.context, result.status.message, result.status);
            }
        } else {
	        Dialogs.showMessage((Activity) this.context, this.context.getString(R.string.load_failure), null);
        }

        progressDialog.dismiss();
        super.onPostExecute(output);
	}

	  /**
	   * The dialog is shown here, so the task has to be constructed on the UI thread before
	   * execute is called.
	   */
	  public ModulePageTask(Context context, ActionItem actionItem, String urlSuffix, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	  {
	    this.context = context;
	    this.actionItem = actionItem;
	    this.openMode = openMode;
	    this.innerItem = innerItem;
	    this.container = container;
	    this.layoutParams = layoutParams;
	    this.urlSuffix = urlSuffix;
	    this.progressDialog = LoadingDialog.create(context);
	    this.progressDialog.show();
	  }
  
	  private ModulePage fetchModulePage() {
		    try {
		      // The parameter string is actionParam followed by urlSuffix, so "id=7" and "&page=2"
		      // are sent as "id=7&page=2".
		      this.result = ApiClient.loadModulePage(context, this.actionItem.apiPath, this.actionItem.actionParam + this.urlSuffix);
		    }
		    catch (Exception e) {
		      // On an exception, result stays null and onPostExecute shows the load_failure
		      // message instead.
		      e.printStackTrace();
		    }
		    return this.result;
		  }
}
