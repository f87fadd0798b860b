package cn.ralrotra.client3451158;

import android.app.ActivityManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.Dialogs;
import unnamed.LoadingDialog;

/**
 * The start screen: the items of the server's action 0, each run by its ActionHolder on a tap. It
 * takes up the stored login, and reloads when it is brought back with "RELOAD".
 */
public class main extends BaseActivity {
	/** The app's switch for runs of type-260 actions: on while a login is stored. */
	public static class Settings {
		public boolean enabled;
	}

	private ListView listView;
	private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		contentLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		String loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		if (!loginString.equals(""))
			unnamed.UrlBuilder.loginString = loginString;
		startBackgroundChecking(this);
		load();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			load();
	}

	private void load() {
		final LoadingDialog dialog = LoadingDialog.create(this);
		dialog.show();
		new AsyncTask<Object, Object, ApiResult>() {
			@Override
			protected ApiResult doInBackground(Object... params) {
				try {
					return ApiClient.loadAction(main.this, 0, 0, "", "", null, false);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(ApiResult result) {
				dialog.dismiss();
				if (result == null) {
					Dialogs.showMessage(main.this, getString(R.string.load_failure), null);
				} else if (!result.status.success) {
					Dialogs.showMessage(main.this, result.status.message, result.status);
				} else {
					setTitleText(result.title);
					items = result.actions;
					ArrayList<String> titles = new ArrayList<String>();
					for (ActionItem item : items)
						titles.add(item.title);
					listView.setAdapter(new ArrayAdapter<String>(main.this, android.R.layout.simple_list_item_1, titles) {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							View row = super.getView(position, convertView, parent);
							new ActionHolder(main.this, row, items.get(position));
							return row;
						}
					});
				}
			}
		}.execute();
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
			if (info.service.getClassName().equals(className))
				return true;
		return false;
	}

	/**
	 * With a stored login and background notifications on, starts the checking service that comm_type
	 * names, if it is not running (as BootReceiver does on boot).
	 */
	public static void startBackgroundChecking(Context context) {
		if (context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("")
				|| !context.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification",
						context.getString(R.string.bgnotification_default).equals("1")))
			return;
		String type = context.getString(R.string.comm_type);
		String service = type.equals("http") ? "cn.ralrotra.client3451158.CheckNewService"
				: type.equals("socket") ? "cn.ralrotra.push.TuisongService" : null;
		if (service != null && !isServiceRunning(context, service))
			context.startService(new Intent(service).setPackage(context.getPackageName()));
	}

	public static Settings getSettings(Activity activity) {
		Settings settings = new Settings();
		settings.enabled = !activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("");
		return settings;
	}
}
