/*
 * Runs one check for new items. It reads the last seen id from the app's default preferences,
 * loads the saved login string into UrlBuilder, asks /push/CheckNew for items after that id, and
 * on a successful answer posts a notification per item before saving the highest id seen. A
 * refused answer or any exception leaves the saved id as it was, so the next check asks again from
 * the same point.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3451158.AlarmAlert;
import cn.ralrotra.client3451158.CheckAlarmReceiver;
import cn.ralrotra.client3451158.R;

/**
 * One background check, started by CheckAlarmReceiver: asks the server for the items newer than
 * the last one seen and posts a notification for each, whose tap opens AlarmAlert.
 */
public class PushCheckThread extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public PushCheckThread(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	public void run() {
		// Counted at the start of every run, whether the check then succeeds or not.
		CheckAlarmReceiver.triggerCount++;
		try {
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);
			long lastId = prefs.getLong("NewLastID", 0);
			// Must be set before the URL is built, because getCommonParams reads loginString; with
			// no saved login it becomes the empty string.
			UrlBuilder.loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			String url = UrlBuilder.getBaseUrl(context, "") + "/push/CheckNew." + UrlBuilder.extension + "?LastID="
					+ lastId + UrlBuilder.getCommonParams(context);
			JSONObject json = HttpClient.request(context, url, 0, false, false);
			ResponseStatus status = new ResponseStatus(json.optJSONObject("StatusInfo"));
			if (!status.success) {
				ApiClient.logDebug("CheckNewService", "check refused: " + status.message);
				return;
			}
			JSONArray items = json.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++) {
				NotificationInfo info = new NotificationInfo(items.getJSONObject(i));
				notify(info, prefs.getBoolean("vibrate", false));
				// Keeps the largest id, so items that arrive out of order cannot move the mark
				// back; ids 12, 15, 13 leave 15.
				lastId = Math.max(lastId, info.newLastId);
			}
			// Reached only after every item was notified; an exception inside the loop jumps to
			// the catch and skips this save.
			prefs.edit().putLong("NewLastID", lastId).commit();
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}

	/** The same notification BootReceiver posts for a pushed item. */
	private void notify(NotificationInfo info, boolean vibrate) {
		Notification notification = new Notification(R.drawable.icon, context.getString(R.string.notification_ticker), System.currentTimeMillis());
		// With vibrate on, the notification uses every default (sound, vibration, lights);
		// otherwise only the sound.
		notification.defaults = vibrate ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, AlarmAlert.class);
		intent.putExtra("SCID", info.scId);
		intent.putExtra("SoftID", info.softId);
		intent.putExtra("NewLastID", info.newLastId);
		intent.putExtra("NewContent", info.newContent);
		intent.putExtra("ZhuiType", info.zhuiType);
		intent.putExtra("ZhuiID", info.zhuiId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The item's id, cut to int, serves as both request code and notification id, so each item
		// gets its own notification and pending intent, and a repeated id replaces the earlier one
		// with the new extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) info.newLastId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, context.getString(R.string.app_name), info.newContent, pendingIntent);
		receiver.notificationManager.notify((int) info.newLastId, notification);
	}
}
