/*
 * Fetches the web-mode settings for an action item off the main thread behind a loading dialog. On
 * success it opens HtmlModeActivity for result with request code 60234. The dialog is shown from
 * the constructor and dismissed whatever the outcome. An exception gives a null result and the
 * generic load-failure message, and an unsuccessful status shows the server's message. The context
 * must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.R;

/**
 * Fetches the web app an item names (WebModeInfo) and opens it in HtmlModeActivity, with its
 * advert; a failure shows the server's message.
 */
public final class WebModeLoadTask extends AsyncTask<Object, Object, WebModeInfo> {
	private Context context;
	private ActionItem item;
	private LoadingDialog progressDialog;

	public WebModeLoadTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected WebModeInfo doInBackground(Object... params) {
		try {
			return ApiClient.loadWebMode(context, item);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(WebModeInfo info) {
		progressDialog.dismiss();
		if (info == null) {
			Dialogs.showMessage((Activity) context, context.getString(R.string.load_failure), null);
		} else if (!info.status.success) {
			Dialogs.showMessage((Activity) context, info.status.message, info.status);
		} else {
			Intent intent = new Intent(context, HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", info);
			// The advert also travels inside the serialized info; this extra may be null when the
			// response had no adv object.
			intent.putExtra("advInfo", info.adv);
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
