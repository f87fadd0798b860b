/*
 * Drives the shop's login by phone code, the My account page, logging out, following a user and
 * the friends' feed through Robolectric, against a StubServer whose JSON (server.data) the tests
 * both read and change. No code is ever typed from a message: loginPage asks for one and waits
 * until the server's record of user 2 holds a phoneCode, and the tests then copy that value into
 * the code field. Tests that need a request to fail remove the "users" array from server.data just
 * before that step. Tests that need a logged in user set MyApplication.token to "T-demo-1"
 * directly instead of logging in.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.DynamicListResult;

/** Issue 13: the shop login by phone code, my account's order counts, following a user, the feed. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// An empty token means logged out, and the logout test expects this same empty value once
		// the logout has gone through.
		MyApplication.token = "";
	}

	@After
	public void tearDown() {
		// Cleared again afterwards because the token is a static field, so a token left by one
		// test would otherwise still be set for the next.
		MyApplication.token = "";
	}

	static View find(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/**
	 * Searches the texts TestSupport gathers from the whole window's view tree rather than one
	 * view, so a test need not know which view shows the text.
	 */
	static boolean shows(Activity activity, String text) {
		return TestSupport.texts(activity.getWindow().getDecorView()).contains(text);
	}

	/**
	 * The wait checks user 2's record, so the phone given must be user 2's; every caller passes
	 * 13800000002. The returned page has a code already requested and its send button counting
	 * down.
	 */
	private BaseActivity loginPage(String phone) throws Exception {
		BaseActivity login = TestSupport.open("Shop login");
		((EditText) find(login, R.id.login_phone)).setText(phone);
		find(login, R.id.login_send_code).performClick();
		TestSupport.waitUntil(() -> user(2).has("phoneCode"));
		return login;
	}

	/**
	 * Linear scan of the server's users by "id", giving null when none matches; optJSONArray gives
	 * null once a test has removed "users", so this must not be called after such a removal.
	 */
	private JSONObject user(int id) {
		JSONArray users = server.data.optJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.optJSONObject(i).optInt("id") == id)
				return users.optJSONObject(i);
		return null;
	}

	/**
	 * The send button stays disabled while its countdown runs; submitting the server's code closes
	 * the login page, keeps user 2's server token and greets the user by name.
	 */
	@Test
	public void loginWithTheSentCodeKeepsTheShopToken() throws Exception {
		BaseActivity login = loginPage("13800000002");
		assertTrue(!find(login, R.id.login_send_code).isEnabled());
		((EditText) find(login, R.id.login_code)).setText(user(2).getString("phoneCode"));
		find(login, R.id.login_submit).performClick();
		TestSupport.waitUntil(login::isFinishing);
		assertEquals(user(2).getString("token"), MyApplication.token);
		assertEquals("Welcome, lily.", ShadowToast.getTextOfLatestToast());
	}

	/** My account -> its options -> "Log out" (the last row): the options page, asking to confirm. */
	private static OptionListActivity tapLogOut(BaseActivity account) {
		// The account row starts the options page for a result, which Robolectric only records, so
		// the page is built here from that recorded intent.
		find(account, R.id.user_account).performClick();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class,
				shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
		ListAdapter rows = options.listView.getAdapter();
		// The last adapter row is taken to be "Log out"; its click raises the confirmation that
		// callers reach as the latest AlertDialog.
		rows.getView(rows.getCount() - 1, null, options.listView).performClick();
		return options;
	}

	@Test
	public void afterTheShopLogoutMyAccountAsksForALoginAgain() throws Exception {
		BaseActivity login = loginPage("13800000002");
		((EditText) find(login, R.id.login_code)).setText(user(2).getString("phoneCode"));
		find(login, R.id.login_submit).performClick();
		TestSupport.waitUntil(login::isFinishing);
		BaseActivity account = TestSupport.open("My account");
		TestSupport.waitUntil(() -> shows(account, "lily"));
		OptionListActivity options = tapLogOut(account);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(options::isFinishing);
		// A fresh main page is built to open My account again, which must now ask for a login
		// because the token is empty.
		TestSupport.tap(Robolectric.buildActivity(main.class).setup().get(), "My account");
		TestSupport.waitUntil(() -> "Please log in first."
				.equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage())));
		assertEquals("", MyApplication.token);
	}

	@Test
	public void aNetworkFailureOfTheCodeOrTheLoginIsShown() throws Exception {
		BaseActivity login = TestSupport.open("Shop login");
		((EditText) find(login, R.id.login_phone)).setText("13800000002");
		// With "users" gone the server fails both the code request and the login, and the client
		// words each failure as "Network error": a "Hint" dialog for the code, a toast for the
		// login.
		server.data.remove("users");
		find(login, R.id.login_send_code).performClick();
		TestSupport.waitUntil(() -> TestSupport.dialog("Hint") != null);
		assertEquals("Network error", String.valueOf(shadowOf(TestSupport.dialog("Hint")).getMessage()));
		TestSupport.dialog("Hint").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		((EditText) find(login, R.id.login_code)).setText("123456");
		find(login, R.id.login_submit).performClick();
		TestSupport.waitUntil(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
		// A failed login leaves the login page open so the user can try again.
		assertTrue(!login.isFinishing());
	}

	@Test
	public void aNetworkFailureOfTheShopLogoutIsShown() throws Exception {
		MyApplication.token = "T-demo-1";
		BaseActivity account = TestSupport.open("My account");
		TestSupport.waitUntil(() -> shows(account, "demo"));
		OptionListActivity options = tapLogOut(account);
		// Removed only after the account page has shown "demo", so just the logout request fails
		// and not the page's own load.
		server.data.remove("users");
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the progress dialog must be hidden and the options page stay open,
		// with the token kept.
		assertTrue(!OptionListActivity.getProgressDialog(options).isShowing() && !options.isFinishing());
		assertEquals("T-demo-1", MyApplication.token);
	}

	@Test
	public void aPageOpenedRightAfterAskingForACodeLoadsWhileTheButtonCountsDown() throws Exception {
		BaseActivity login = loginPage("13800000002");
		// "Resend in 59 s" shows the countdown has started; opening another page that loads from
		// the server must neither stop it nor be held up by it.
		TestSupport.waitFor(login, "Resend in 59 s");
		BaseActivity page = TestSupport.open("Lily's page");
		assertTrue(shows(page, "lily") && !find(login, R.id.login_send_code).isEnabled());
	}

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		BaseActivity login = loginPage("13800000002");
		String code = user(2).getString("phoneCode");
		((EditText) find(login, R.id.login_code)).setText(code.equals("000000") ? "111111" : "000000");
		find(login, R.id.login_submit).performClick();
		TestSupport.waitUntil(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", MyApplication.token);
		assertTrue(!login.isFinishing());
	}

	@Test
	public void myAccountShowsTheOrderCountsOfTheServer() throws Exception {
		MyApplication.token = "T-demo-1";
		JSONArray orders = server.data.getJSONArray("orders");
		// Adds an order of state 1 (to pay) with no products, so at least one badge has a count
		// even when the server data has few orders.
		orders.put(new JSONObject().put("id", 900).put("userId", 1).put("state", 1).put("products", new JSONArray()));
		// Expected counts indexed by state 1 to 5, index 0 unused. An order with no "state" counts
		// as state 2 when "paid" is true and state 1 otherwise, so {"paid": true} lands in
		// counts[2].
		int[] counts = new int[6];
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).getInt("userId") == 1)
				counts[orders.getJSONObject(i).optInt("state", orders.getJSONObject(i).optBoolean("paid") ? 2 : 1)]++;
		BaseActivity account = TestSupport.open("My account");
		// The progress view turning GONE marks the end of the account load, after which the badges
		// hold their final values.
		TestSupport.waitUntil(() -> find(account, R.id.user_progress).getVisibility() == View.GONE);
		// badges[state - 1] is the badge for that state: 1 to pay, 2 to ship, 3 shipped, 4
		// finished, 5 disputed. A badge with count 0 must be GONE, and any other must show its
		// number.
		int[] badges = { R.id.user_count_pay, R.id.user_count_ship, R.id.user_count_shipped, R.id.user_count_finished,
				R.id.user_count_dispute };
		for (int state = 1; state <= 5; state++) {
			TextView badge = (TextView) find(account, badges[state - 1]);
			assertEquals(counts[state] > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
			if (counts[state] > 0)
				assertEquals(String.valueOf(counts[state]), badge.getText().toString());
		}
		// counts[1] >= 2 proves the server already had an unpaid order of user 1 besides the one
		// added here.
		assertTrue(counts[1] >= 2 && shows(account, "demo") && shows(account, "12 Longjing Road"));
	}

	@Test
	public void followingAUserCountsThemFollowed() throws Exception {
		MyApplication.token = "T-demo-1";
		BaseActivity page = TestSupport.open("Lily's page");
		assertTrue(shows(page, "lily"));
		assertEquals("Followers 0", ((TextView) find(page, R.id.center_count)).getText().toString());
		// The demo user (id 1) follows Lily (id 2); the count rises to 1 and the server's profile
		// 1 lists 2 first among its follows, so that list is taken to start empty.
		find(page, R.id.center_status).performClick();
		TestSupport.waitUntil(() -> shows(page, "Following"));
		assertEquals("Followers 1", ((TextView) find(page, R.id.center_count)).getText().toString());
		assertEquals(2, server.data.getJSONObject("profiles").getJSONObject("1").getJSONArray("follows").getInt(0));
	}

	@Test
	public void theFeedShowsFollowedUsersCommentsTwentyAPage() throws Exception {
		MyApplication.token = "T-demo-1";
		// Makes user 1 follow user 2 on the server so that the feed has Lily's comments to show.
		server.data.getJSONObject("profiles").getJSONObject("1").getJSONArray("follows").put(2);
		BaseActivity feed = TestSupport.open("Friends' news");
		ListView list = (ListView) find(feed, R.id.dynamic_list);
		// The adapter's count includes the footer, so subtracting footers gives the 20 comments of
		// the first page.
		assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertTrue(shows(feed, "Tea note 22: good value"));
		// The last position is the footer; clicking it loads the next page, which brings a single
		// comment, the oldest one, at index 20.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		TestSupport.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 21);
		assertEquals("Tea note 1: fresh and sweet", ((DynamicListResult.Dynamic) list.getAdapter().getItem(20)).content);
	}
}
