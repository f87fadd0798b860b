/*
 * Loads a home page for an action behind a loading dialog. The dialog is shown in the constructor,
 * the fetch runs in the background, and the outcome is handled on the UI thread. A missing result
 * shows a load-failure message, and an unsuccessful status shows the server's message. A success,
 * depending on openMode, either starts BaseActivity with the page and action in extras or puts a
 * personal center view into the given layout. Create and execute the task from the UI thread,
 * since the constructor shows a dialog.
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
import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private HomePage homePage;
	private Context context;
	private Intent intent;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadHomePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		HomePage homePage = (HomePage) result;
		// The checks use the field set by loadHomePage, which is the same object the background
		// step returns.
		if (this.homePage != null) {
			if (this.homePage.status.success) {
				// openMode 0 starts the activity and 1 starts it for a result with request code
				// 60234. Other non-negative values build the intent but start nothing. A negative
				// value embeds the view instead.
				if (openMode >= 0) {
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("HomePage", this.homePage);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the new activity gets NO_HISTORY and is dropped once
					// the user leaves it.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (openMode == 0) {
						context.startActivity(intent);
					} else if (openMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopPersonalCenterView view = new WeShopPersonalCenterView(
							context);
					view.setLayoutParams(layoutParams);
					// In this branch, context must be a BaseActivity, or the cast throws.
					view.init((BaseActivity) context,
							actionItem, this.homePage);
					layout.addView(view);
				}
			} else {
				Dialogs.showMessage((Activity) context,
						this.homePage.status.message, this.homePage.status);
			}
		} else {
			Dialogs.showMessage((Activity) context,
					context.getString(R.string.load_failure),
					null);
		}
		// The dialog is dismissed on every result path.
		progressDialog.dismiss();
		super.onPostExecute(homePage);
	}

	public HomePageLoadTask(Context context, ActionItem actionItem, int openMode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		layoutParams = params;

		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * The fetch passes the action's actionParam with 1 and 20. Any exception leaves homePage null,
	 * which makes onPostExecute show the load-failure message.
	 */
	private HomePage loadHomePage() {
		try {
			homePage = ApiClient.getHomePage(context,
					actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return homePage;
	}
}
