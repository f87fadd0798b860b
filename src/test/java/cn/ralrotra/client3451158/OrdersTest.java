/*
 * Drives the order screens from main's "My account" with a demo token set, and checks each step
 * both on screen and in the stub server's orders data. Each click starts an activity for result
 * with request code 60234. next and open build that activity from the recorded intent, and
 * receiveResult feeds a result back to the caller. Failures are made by removing the server's
 * "users" data and putting it back afterwards. Helpers find shown texts, read the latest dialog's
 * message, and look up an order by id.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;
import stubserver.CartRoutes;
import stubserver.StubServer;

/** Issue 11: my orders (paging), order detail, logistics, finishing and disputes. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		MyApplication.token = "T-demo-1";
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	/** Opens the page that the activity started (for result), the way Android would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(shadowOf(from).getNextStartedActivityForResult(), type);
	}

	/**
	 * Asserts request code 60234 before building, so a page started any other way fails the test.
	 */
	private static <T extends Activity> T open(ShadowActivity.IntentForResult started, Class<T> type) {
		assertEquals(60234, started.requestCode);
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	private static View find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	/**
	 * Depth-first search for the first shown TextView whose text equals text, or null. text must
	 * be non-null because equals is called on it.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown())
			return view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * The order list is held by the WeShopMyOrderView that is the first child of the page's
	 * content layout.
	 */
	private static ListView list(BaseActivity activity) {
		return WeShopMyOrderView.getListView((WeShopMyOrderView) activity.contentLayout.getChildAt(0));
	}

	/** main -> "My account". */
	private BaseActivity openAccount() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView items = (ListView) home.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> items.getAdapter() != null);
		// Clicks every adapter item equal to "My account" by building its row view. The wait after
		// the loop then expects a started page.
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (items.getAdapter().getItem(i).equals("My account"))
				items.getAdapter().getView(i, null, items).performClick();
		TestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		return next(home, BaseActivity.class);
	}

	/** main -> "My account" -> one of its order buttons (232 "FilterType=N"). */
	private BaseActivity openOrders(int button) throws Exception {
		BaseActivity account = openAccount();
		// The account page fills in after its own load, so the button is clicked only once it is
		// shown.
		TestSupport.waitUntil(() -> account.findViewById(button).isShown());
		account.findViewById(button).performClick();
		TestSupport.waitUntil(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
		BaseActivity orders = next(account, BaseActivity.class);
		// Returns only after at least one order row is in the adapter.
		TestSupport.waitUntil(() -> list(orders).getAdapter() != null && list(orders).getAdapter().getCount() > 0);
		return orders;
	}

	/** The list's row with the given title opens its order's detail (233). */
	private BaseActivity openDetail(int button, String row) throws Exception {
		BaseActivity orders = openOrders(button);
		// The row's title sits inside the row, so the click goes to its parent. The detail wait
		// expects "Green tea 250g", which both orders used here list.
		TestSupport.waitUntil(() -> find(orders, row) != null);
		((View) find(orders, row).getParent()).performClick();
		BaseActivity detail = next(orders, BaseActivity.class);
		TestSupport.waitUntil(() -> find(detail, "Green tea 250g") != null);
		return detail;
	}

	private static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives "" when there is no latest alert dialog or it is not showing, so waits can compare
		// against a plain string.
		return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	/**
	 * Returns the server's own JSON object, so writing to it changes the order in the server; null
	 * when no id matches.
	 */
	private JSONObject order(int id) throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).getInt("id") == id)
				return orders.getJSONObject(i);
		return null;
	}

	/** 23 shipped orders (503 and 22 copies of it), their list opened at its first page. */
	private ListView twoPagesOfShippedOrders() throws Exception {
		// Appends 22 copies of order 503 with ids 600 to 621, making 23 shipped orders. That is a
		// full first page of 20 plus 3 on the second.
		JSONArray orders = server.data.getJSONArray("orders");
		for (int i = 0; i < 22; i++)
			orders.put(new JSONObject(order(503).toString()).put("id", 600 + i));
		return list(openOrders(R.id.user_orders_shipped));
	}

	@Test
	public void ordersLoadTwentyAPageAndTheNextAtTheEnd() throws Exception {
		ListView list = twoPagesOfShippedOrders();
		// Footer views are subtracted so only order rows count; the first page has 20.
		int rows = list.getAdapter().getCount() - list.getFooterViewsCount();
		assertEquals(20, rows);
		list.setSelection(19);
		// Selecting row 19, the last of page one, loads page two, and the count reaches 23.
		TestSupport.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 23);
		assertEquals(503, ((unnamed.OrderGroup) list.getAdapter().getItem(22)).id);
	}

	@Test
	public void aPageThatFailsToLoadIsLoadedAtTheNextScrollToTheEnd() throws Exception {
		ListView list = twoPagesOfShippedOrders();
		// With users removed, the page-two load fails with a "Hint" dialog. After users is
		// restored, scrolling to the top and back to the end must retry that page, still reaching
		// 23 rows.
		Object users = server.data.remove("users");
		list.setSelection(19);
		TestSupport.waitUntil(() -> TestSupport.dialog("Hint") != null);
		TestSupport.dialog("Hint").dismiss();
		server.data.put("users", users);
		list.setSelection(0);
		TestSupport.waitUntil(() -> list.getFirstVisiblePosition() == 0);
		list.setSelection(19);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 23);
		assertEquals(503, ((unnamed.OrderGroup) list.getAdapter().getItem(22)).id);
	}

	@Test
	public void failedCountLogisticsAndDisputeRequestsShowANetworkError() throws Exception {
		BaseActivity account = openAccount();
		View progress = account.findViewById(R.id.user_progress);
		// The first load of the account page must be finished, with its progress hidden, before
		// the failure is set up.
		TestSupport.waitUntil(() -> account.findViewById(R.id.user_orders_shipped).isShown() && !progress.isShown());
		account.findViewById(R.id.user_orders_shipped).performClick();
		TestSupport.waitUntil(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult orders = shadowOf(account).getNextStartedActivityForResult();
		Object users = server.data.remove("users");
		// Handing back the orders page's result while users is removed makes the account page
		// reload fail. It shows "Network error" and keeps its progress view hidden.
		shadowOf(account).receiveResult(orders.intent, 0, null);
		TestSupport.waitUntil(() -> dialogText().equals("Network error"));
		assertTrue(!progress.isShown());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		server.data.put("users", users);

		// Logistics of order 503 load first. Once users is removed, opening package 2 must show
		// the network error.
		BaseActivity detail = openDetail(R.id.user_orders_shipped, "Shipped · No. 503");
		find(detail, "Logistics").performClick();
		BaseActivity logistics = next(detail, BaseActivity.class);
		TestSupport.waitUntil(() -> find(logistics, "SF Express, waybill SF1001") != null);
		server.data.remove("users");
		find(logistics, "Package 2").performClick();
		TestSupport.waitUntil(() -> dialogText().equals("Network error"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// Order 503 is set to state 4 so it is listed as finished and offers Dispute. Sending with
		// users removed must show a toast, close the progress dialog and keep the page open.
		order(503).put("state", 4);
		server.data.put("users", users);
		BaseActivity finished = openDetail(R.id.user_orders_finished, "Finished · No. 503");
		find(finished, "Dispute").performClick();
		WeShopArgueActivity argue = next(finished, WeShopArgueActivity.class);
		WeShopArgueActivity.getMessageInput(argue).setText("The cup arrived broken");
		server.data.remove("users");
		find(argue, "Send").performClick();
		TestSupport.waitUntil(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!WeShopArgueActivity.getProgressDialog(argue).isShowing() && !argue.isFinishing());
	}

	@Test
	public void logisticsShowThePackagesOfTheOrder() throws Exception {
		BaseActivity detail = openDetail(R.id.user_orders_shipped, "Shipped · No. 503");
		find(detail, "Logistics").performClick();
		BaseActivity logistics = next(detail, BaseActivity.class);
		TestSupport.waitUntil(() -> find(logistics, "SF Express, waybill SF1001") != null);
		find(logistics, "Package 2").performClick();
		TestSupport.waitUntil(() -> find(logistics, "EMS, waybill EMS2002") != null);
	}

	@Test
	public void finishingTheOrderReloadsItsDetail() throws Exception {
		BaseActivity detail = openDetail(R.id.user_orders_shipped, "Shipped · No. 503");
		find(detail, "Confirm receipt").performClick();
		// Confirm receipt starts the evaluation page, and submitting it sets state 4 in the
		// server. Handing its result code back to the detail makes the detail reload as Finished,
		// with Dispute.
		ShadowActivity.IntentForResult finish = shadowOf(detail).getNextStartedActivityForResult();
		BaseActivity evaluation = open(finish, BaseActivity.class);
		((EditText) evaluation.findViewById(R.id.evaluation_input)).setText("Good");
		evaluation.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitUntil(evaluation::isFinishing);
		assertEquals(4, order(503).getInt("state"));
		shadowOf(detail).receiveResult(finish.intent, shadowOf(evaluation).getResultCode(), null);
		TestSupport.waitUntil(() -> find(detail, "Finished") != null && find(detail, "Dispute") != null);
	}

	@Test
	public void confirmingReceiptOnARowShowsTheEvaluationAloneAndFinishesTheOrder() throws Exception {
		BaseActivity orders = openOrders(R.id.user_orders_shipped);
		TestSupport.waitUntil(() -> find(orders, "Confirm receipt") != null);
		// Confirming on a row first asks in a dialog. After OK the evaluation form replaces the
		// list inside the same page, as its only content child, with no Logistics button.
		find(orders, "Confirm receipt").performClick();
		TestSupport.dialog("Confirm receipt").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> orders.findViewById(R.id.evaluation_input) != null);
		assertEquals(1, orders.contentLayout.getChildCount());
		assertNull(find(orders, "Logistics"));
		((EditText) orders.findViewById(R.id.evaluation_input)).setText("Good");
		orders.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitUntil(orders::isFinishing);
		// The page finishes with result code 60235. The server then holds state 4 and comment
		// "Good", compared in one string as "4 Good".
		assertEquals(60235, shadowOf(orders).getResultCode());
		assertEquals("4 Good", order(503).getInt("state") + " " + order(503).getString("comment"));
	}

	@Test
	public void aDisputeIsSentAndAnEmptyOneRefused() throws Exception {
		order(503).put("state", 4);
		BaseActivity detail = openDetail(R.id.user_orders_finished, "Finished · No. 503");
		find(detail, "Dispute").performClick();
		ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		WeShopArgueActivity argue = open(started, WeShopArgueActivity.class);
		// An empty message is refused with a toast, and the page stays open.
		find(argue, "Send").performClick();
		TestSupport.waitUntil(() -> "Please describe the problem.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!argue.isFinishing());
		WeShopArgueActivity.getMessageInput(argue).setText("The cup arrived broken");
		find(argue, "Send").performClick();
		TestSupport.waitUntil(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		// The sent message is stored as the order's first dispute. Given result 60235, the detail
		// reloads to show "In dispute".
		assertEquals("The cup arrived broken", order(503).getJSONArray("disputes").getJSONObject(0).getString("msg"));
		shadowOf(detail).receiveResult(started.intent, 60235, null);
		TestSupport.waitUntil(() -> find(detail, "In dispute") != null);
	}

	@Test
	public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
		BaseActivity detail = openDetail(R.id.user_orders_pay, "Awaiting payment · No. 501");
		find(detail, "Pay").performClick();
		ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		PaylistActivity list = open(started, PaylistActivity.class);
		// what the UnionPay plugin answers once the provider is paid
		CartRoutes.pay(server, "501");
		// The success result is passed straight to onActivityResult with request code 10. The OK
		// of the confirm dialog then finishes the page with 60235, and the detail reloads as
		// awaiting shipment, without a Pay button.
		list.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(list::isFinishing);
		assertEquals(60235, shadowOf(list).getResultCode());
		shadowOf(detail).receiveResult(started.intent, 60235, null);
		TestSupport.waitUntil(() -> find(detail, "Awaiting shipment") != null && find(detail, "Pay") == null);
	}
}
