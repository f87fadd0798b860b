/*
 * Fetches the current user's data off the main thread behind a loading dialog. It then either
 * reports a failure or starts BaseActivity with the action item's fields as extras. The dialog
 * appears as soon as the task is built and is dismissed in onPostExecute on every outcome. A
 * thrown exception becomes a null result and the generic load-failure message, and an unsuccessful
 * status shows its own message. The context is cast to Activity, so it must be one.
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

/**
 * Opens a page of the shop user's own (the orders, type 232 with "FilterType=N") once the user's
 * data shows they are logged in: mode 0 starts it, mode 1 starts it for result 60234. A refusal
 * shows the server's message.
 */
public final class UserInfoLoadTask extends AsyncTask<Object, Void, UserInfoResult> {
	private Context context;
	private ActionItem item;
	/**
	 * 1 starts the page for result with request code 60234; any other value starts it plainly.
	 */
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog dialog;

	public UserInfoLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected UserInfoResult doInBackground(Object... params) {
		try {
			return ApiClient.loadUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(UserInfoResult result) {
		dialog.dismiss();
		if (result == null) {
			Dialogs.showMessage((Activity) context, context.getString(R.string.load_failure), null);
		} else if (!result.status.success) {
			Dialogs.showMessage((Activity) context, result.status.message, result.status);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// setFlags replaces all flags on the intent, so NO_HISTORY is the only one set here.
			if (!item.keepInHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
		}
	}
}
