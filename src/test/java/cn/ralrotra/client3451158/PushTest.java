/*
 * Robolectric tests for the push path. BootReceiver starts CheckNewService at boot only when a
 * login string is stored. The same receiver turns a push broadcast into a notification only when
 * the current hour lies inside the stored start/end window. A tap on that notification leads
 * through AlarmAlert's dialog to a BaseActivity page for the pushed item. Other tests cover the
 * alarm-driven check, which stores NewLastID, the socket service, which stores TSID, and the
 * settings screen, which writes the same preferences file.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.push.TuisongService;

/** Issue 4: background checking, push notifications, the alert and the local settings. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app;
	private SharedPreferences prefs;
	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		// Each test starts the server first, so the checks that CheckNewService,
		// CheckAlarmReceiver and TuisongService make have a server to reach; the returned handle
		// is not needed here.
		TestSupport.server();
		app = RuntimeEnvironment.getApplication();
		// The app's default preferences file; starttime, endtime, interval, bgnotification,
		// NewLastID and TSID are all read back from it.
		prefs = app.getSharedPreferences("cn.ralrotra.client3451158_preferences", 0);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private void login() {
		// Only tests that expect a logged-in user call this; bootWithoutLoginStartsNothing leaves
		// the key absent and expects no service to start.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L-demo-1").commit();
	}

	private void window(int start, int end) {
		// Hours are stored as strings, the form ListPreference values take; window(0, 23) is used
		// where a notification is expected at any time of day.
		prefs.edit().putString("starttime", "" + start).putString("endtime", "" + end).commit();
	}

	private Intent push(long id) {
		// NewLastID is also the notification's id (eachPushsNotificationOpensItsOwnItem looks up
		// notification 31), and ZhuiID 41 comes back as the page's ActionID.
		return new Intent("android.cn.zhui.push3451158").putExtra("NewLastID", id).putExtra("NewContent", "Spring tea")
				.putExtra("ZhuiType", 1).putExtra("ZhuiID", 41);
	}

	@Test
	public void bootWithStoredLoginStartsTheCheckingService() {
		login();
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		// getNextStartedService removes the intent it returns, so each started service is seen
		// once.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("cn.ralrotra.client3451158.CheckNewService", started.getAction());
	}

	@Test
	public void bootWithoutLoginStartsNothing() {
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void pushInsideTheWindowNotifiesAndItsTapOpensTheItem() throws Exception {
		window(0, 23);
		new BootReceiver().onReceive(app, push(31));
		Notification n = shadowOf(notifications).getAllNotifications().get(0);
		// The notification's PendingIntent keeps the intent it will fire, which can be checked
		// without firing it.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());

		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		// The newest dialog is the one AlarmAlert showed, carrying the push's NewContent as its
		// message.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Spring tea", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's work finishes off the main thread, so the test polls until a page
		// start is recorded.
		TestSupport.waitUntil(() -> shadowOf(alert).peekNextStartedActivityForResult() != null);
		Intent page = shadowOf(alert).getNextStartedActivityForResult().intent;
		assertEquals(BaseActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(41, page.getIntExtra("ActionID", 0));
	}

	@Test
	public void eachPushsNotificationOpensItsOwnItem() {
		window(0, 23);
		BootReceiver receiver = new BootReceiver();
		receiver.onReceive(app, push(31));
		// A second push with different content; if it overwrote the first notification's extras,
		// the lookup of notification 31 below would read "Autumn tea".
		receiver.onReceive(app, push(32).putExtra("NewContent", "Autumn tea"));
		Notification first = shadowOf(notifications).getNotification(31);
		assertEquals("Spring tea", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("NewContent"));
	}

	@Test
	public void pushOutsideTheWindowPostsNothing() {
		// Twelve hours from now is never the current hour: at 9 o'clock away is 21, and a window
		// of 21 to 21 leaves 9 outside.
		int away = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
		window(away, away);
		new BootReceiver().onReceive(app, push(31));
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void theAlarmAsksTheServerForNewItems() throws Exception {
		login();
		window(0, 23);
		// Background data is switched on before the service is created, so the alarm it schedules
		// is the one read below.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The scheduled alarm is fired by hand, by passing its saved intent to CheckAlarmReceiver
		// instead of waiting for the alarm time.
		Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		new CheckAlarmReceiver().onReceive(app, alarm);
		TestSupport.waitUntil(() -> shadowOf(notifications).size() == 1);
		// The id of the newest item the server reported is stored, and the second check compares
		// against it.
		assertEquals(31, prefs.getLong("NewLastID", 0));
		// the same item is not notified twice
		new CheckAlarmReceiver().onReceive(app, alarm);
		// No condition can signal that nothing happened, so the test waits a fixed second before
		// counting.
		Thread.sleep(1000);
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void theSocketServiceBroadcastsPushedItems() throws Exception {
		login();
		window(0, 23);
		Robolectric.buildService(TuisongService.class).create();
		TestSupport.waitUntil(() -> shadowOf(notifications).size() == 1);
		assertTrue(prefs.getString("TSID", "").startsWith("TS"));
	}

	@Test
	public void theSettingsScreenChangesTheStoredValues() {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListPreference end = (ListPreference) settings.findPreference("endtime");
		// The listener is called directly; it is what writes the new value into the preferences.
		end.getOnPreferenceChangeListener().onPreferenceChange(end, "18");
		assertEquals("18", prefs.getString("endtime", ""));
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
		// The summary shows the entry's label for the chosen value.
		assertEquals("1 hour", interval.getSummary().toString());
		assertEquals("3600000", prefs.getString("interval", ""));
		CheckBoxPreference background = (CheckBoxPreference) settings.findPreference("bgnotification");
		background.getOnPreferenceChangeListener().onPreferenceChange(background, false);
		assertEquals(false, prefs.getBoolean("bgnotification", true));
		// Turning background notification off stops CheckNewService.
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
	}
}
