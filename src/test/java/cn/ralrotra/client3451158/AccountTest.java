/*
 * Robolectric tests of the account flows, run against a StubServer: the options and update check,
 * a login and the background check after it, a refused login, password changes and both logouts.
 * Each test walks real activities, taps rows and dialog buttons, and waits for asynchronous work
 * through TestSupport. It then asserts on toasts, result codes, started intents or services, and
 * the stub server's users array. The login preferences, UrlBuilder.loginString and
 * MyApplication.token are the shared state the tests set and check.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UrlBuilder;

/** Issue 5: the options menu, the passport account screens and the shop logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Fresh for each test from TestSupport.server(); its data JSON is what user(id) reads back.
	 */
	private StubServer server;
	/**
	 * The same "login" preferences file the app keeps its login string in.
	 */
	private SharedPreferences login;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/** Draws what a test left pending while its activities still stand, not in the next test's start. */
	@After
	public void tearDown() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Taps the row of the list whose text is label. */
	private static void tap(ListView list, String label) {
		// Only rows laid out as children are searched, which is why lists are measured and laid
		// out first.
		for (int i = 0; i < list.getChildCount(); i++)
			if (TestSupport.texts(list.getChildAt(i)).contains(label)) {
				View row = list.getChildAt(i);
				// performClick returns false when the row has no click listener of its own; the
				// list's item click is used instead.
				if (!row.performClick())
					list.performItemClick(row, i, i);
				return;
			}
		throw new AssertionError("no row " + label);
	}

	private static void confirm() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs what the button posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		// The most recent dialog shown; callers check isShowing where an earlier one could be
		// returned.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static OptionListActivity options(Intent intent) {
		OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		// A 480 by 2000 layout gives the list room to create child views for its rows, which tap()
		// needs.
		activity.listView.measure(0, 0);
		activity.listView.layout(0, 0, 480, 2000);
		return activity;
	}

	@Test
	public void mainOpensTheOptionsAndTheUpdateCheckOffersTheNewPackage() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView items = (ListView) home.contentLayout.getChildAt(0);
		// The home list gets its adapter asynchronously, so it is laid out only once the adapter
		// exists.
		TestSupport.waitUntil(() -> items.getAdapter() != null);
		items.measure(0, 0);
		items.layout(0, 0, 480, 2000);
		tap(items, "Options");
		Intent opened = shadowOf(home).getNextStartedActivity();
		OptionListActivity options = options(opened);
		tap(options.listView, "Check for updates");
		TestSupport.waitUntil(() -> dialog() != null && dialog().isShowing());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("2.4 MB"));
		confirm();
		// Confirming the update dialog starts an activity whose data is the package URL.
		assertEquals("http://127.0.0.1:18451/download/client-1.1.apk",
				shadowOf(options).getNextStartedActivity().getData().toString());
	}

	/** main -> Options -> Account (confirmed) -> the account management list. */
	private static ManageAccountActivity manageAccount() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.tap(home, "Options");
		OptionListActivity options = options(shadowOf(home).getNextStartedActivity());
		tap(options.listView, "Account");
		// The Account row asks for confirmation before opening the management list.
		confirm();
		ManageAccountActivity manage = Robolectric
				.buildActivity(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		manage.listView.measure(0, 0);
		manage.listView.layout(0, 0, 480, 2000);
		return manage;
	}

	@Test
	public void aLoginFromTheAccountRowStartsTheBackgroundCheckingAndAPushArrives() throws Exception {
		ManageAccountActivity manage = manageAccount();
		tap(manage.listView, "Log in");
		Intent intent = shadowOf(manage).getNextStartedActivity();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		submit(activity, 2131361929, "demo", 2131362063, "demo123", 2131362064);
		TestSupport.waitUntil(activity::isFinishing);
		// A successful login is stored both in the preferences and in the static
		// UrlBuilder.loginString.
		assertEquals("L-demo-1", login.getString("loginstr", ""));
		assertEquals("L-demo-1", UrlBuilder.loginString);
		Application app = RuntimeEnvironment.getApplication();
		// The login must have started CheckNewService; its intent is replayed below to create the
		// service.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("cn.ralrotra.client3451158.CheckNewService", started.getAction());
		// starttime, endtime and the background-data setting are set before the service is created
		// and the alarm is delivered.
		app.getSharedPreferences("cn.ralrotra.client3451158_preferences", 0).edit().putString("starttime", "0")
				.putString("endtime", "23").commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		Robolectric.buildService(CheckNewService.class, started).create();
		// Robolectric only records alarms, so the next scheduled alarm's PendingIntent is
		// unwrapped to its saved intent and handed to CheckAlarmReceiver by hand.
		new CheckAlarmReceiver().onReceive(app, shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation).getSavedIntent());
		// The check counts as done when exactly one notification has been posted.
		TestSupport.waitUntil(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1);
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(activity, 2131361929, "demo", 2131362063, "wrong", 2131362064);
		TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
		// A refused login keeps the screen open and stores no login string.
		assertFalse(activity.isFinishing());
		assertEquals("", login.getString("loginstr", ""));
	}

	@Test
	public void aPasswordChangeNeedsTheOldPassword() throws Exception {
		// Sets the login string statically instead of logging in first.
		UrlBuilder.loginString = "L-demo-1";
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		submit(activity, 2131361880, "nope", 2131361881, "new456", 2131361882);
		TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("The old password is wrong.", ShadowToast.getTextOfLatestToast());
		// The same activity is reused after the refusal; the second submit, with the right old
		// password, finishes it and stores the new password for user 1.
		submit(activity, 2131361880, "demo123", 2131361881, "new456", 2131361882);
		TestSupport.waitUntil(activity::isFinishing);
		assertEquals("new456", user(1).getString("password"));
	}

	/** The app logs each URL it requests: the passwords travel in the POST body, in no URL. */
	@Test
	public void aPasswordChangeSendsNoPasswordInItsUrl() throws Exception {
		login.edit().putString("loginstr", "L-demo-1").commit();
		ManageAccountActivity manage = manageAccount();
		tap(manage.listView, "Change password");
		ChangePasswordActivity activity = Robolectric
				.buildActivity(ChangePasswordActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
		submit(activity, 2131361880, "demo123", 2131361881, "new456", 2131361882);
		TestSupport.waitUntil(activity::isFinishing);
		assertEquals("new456", user(1).getString("password"));
		// Each HttpClient log line must contain neither the old nor the new password.
		for (ShadowLog.LogItem url : ShadowLog.getLogsForTag("HttpClient"))
			assertFalse(url.msg, url.msg.contains("demo123") || url.msg.contains("new456"));
	}

	@Test
	public void theShopLogoutEndsTheSession() throws Exception {
		MyApplication.token = "T-demo-1";
		// Opened with isFromUserInfo, the options list offers the shop logout.
		OptionListActivity options = options(new Intent().putExtra("isFromUserInfo", true));
		tap(options.listView, "Log out");
		confirm();
		TestSupport.waitUntil(options::isFinishing);
		// The page finishes with result code 10099 and echoes isFromUserInfo in its result intent.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		// The stub server must have replaced user 1's token.
		assertFalse(user(1).getString("token").equals("T-demo-1"));
	}

	@Test
	public void theUserInfoLogoutForgetsTheLogin() {
		login.edit().putString("loginstr", "L-demo-1").putString("username", "demo").commit();
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// The panel shows the stored user name when a login string exists.
		assertTrue(TestSupport.texts(activity.contentLayout).contains("demo"));
		activity.findViewById(R.id.userinfo_logout).performClick();
		confirm();
		// The default "x" would be returned if the key were removed, so this checks that it was
		// set to an empty string.
		assertEquals("", login.getString("loginstr", "x"));
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	/**
	 * Sets both text fields and clicks the button on the main thread; the request runs
	 * asynchronously, so callers wait for its effect.
	 */
	private static void submit(BaseActivity activity, int first, String a, int second, String b, int button) {
		((EditText) activity.findViewById(first)).setText(a);
		((EditText) activity.findViewById(second)).setText(b);
		activity.findViewById(button).performClick();
	}

	/**
	 * Searches the stub server's users array by id and fails the test if none matches.
	 */
	private JSONObject user(int id) throws Exception {
		for (int i = 0; i < server.data.getJSONArray("users").length(); i++)
			if (server.data.getJSONArray("users").getJSONObject(i).getInt("id") == id)
				return server.data.getJSONArray("users").getJSONObject(i);
		throw new AssertionError("no user " + id);
	}
}
