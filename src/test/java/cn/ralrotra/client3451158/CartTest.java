/*
 * Drives the shopping flow in Robolectric against the stub server. Each test reaches the checkout
 * from the main list, picks a receiver address, submits, and follows the pay screen, then checks
 * the orders held in the server's data. The helpers chain in order: startCart and openCart load
 * the checkout, pickAddress hands back a receiver so freight is added, checkout submits and
 * returns the pay activity, and newOrders reads back the orders named by the pay intent's TIDs.
 * Tests make routes fail by removing keys from the server data, or queue pay answers through
 * PayRequest.answerNext. The login token is set before each test and cleared after it.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import stubserver.CartRoutes;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.Dialogs;
import unnamed.PayRequest;
import unnamed.ReceiverInfo;

/** Issue 10: checkout of the cart, direct-buy confirmation and paying. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	/**
	 * Tests read and change this server's data map directly, both to check the orders made and to
	 * make routes fail.
	 */
	private StubServer server;
	/**
	 * The first receiver in the server data that belongs to user 1, or null when there is none.
	 */
	private JSONObject receiver;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// Requests in these tests run with this token; tearDown clears it so later tests do not
		// inherit it.
		MyApplication.token = "T-demo-1";
		JSONArray receivers = server.data.getJSONArray("receivers");
		// Walking backwards, each match overwrites the previous one, so the lowest-index receiver
		// with userId 1 wins; with matches at 0 and 3, the loop ends holding 0.
		for (int i = receivers.length() - 1; i >= 0; i--)
			if (receivers.getJSONObject(i).getInt("userId") == 1)
				receiver = receivers.getJSONObject(i);
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	/**
	 * Waits for an activity started for a result, consumes that intent, checks that its request
	 * code is 60234, and builds the started activity from it; a second call needs a new start.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	private static String dialogText() {
		// Returns the message of the latest alert dialog, or "" when none has been shown, so waits
		// on it just keep polling.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** main -> "My cart" (220) -> the checkout. */
	private BaseActivity startCart() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Scrolls the menu so the "My cart" row is laid out before waitFor looks it up; when
		// several rows match, the last one is selected.
		android.widget.ListView list = (android.widget.ListView) home.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i).equals("My cart"))
				list.setSelection(i);
		TestSupport.waitFor(home, "My cart").performClick();
		return next(home, BaseActivity.class);
	}

	/** The checkout, loaded. */
	private BaseActivity openCart() throws Exception {
		BaseActivity cart = startCart();
		// 87.00 is the cart's total before any address is chosen, so no freight is included yet.
		TestSupport.waitFor(cart, "Total: ¥87.00");
		return cart;
	}

	/** The receiver section opens the address list (210); picking the receiver there returns it. */
	private void pickAddress(BaseActivity cart) throws Exception {
		((View) TestSupport.waitFor(cart, "Tap to choose the delivery address").getParent()).performClick();
		// Tapping the receiver section must start the address list for a result, with action type
		// 210.
		TestSupport.waitUntil(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult list = shadowOf(cart).getNextStartedActivityForResult();
		assertEquals(210, ((ActionItem) list.intent.getSerializableExtra("ActionItem")).actionType);
		// Answers the address list with result code 10002 and the chosen receiver, as the list
		// does when one is picked.
		shadowOf(cart).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(receiver)));
	}

	private JSONArray newOrders(String tids) throws Exception {
		JSONArray made = new JSONArray();
		JSONArray orders = server.data.getJSONArray("orders");
		// Both sides are wrapped in commas so ids match whole: TIDs "12,13" become ",12,13,",
		// which contains ",12," but not ",2,". The results follow the order of the server's orders
		// array, not the order of the TIDs.
		for (int i = 0; i < orders.length(); i++)
			if (("," + tids + ",").contains("," + orders.getJSONObject(i).getInt("id") + ","))
				made.put(orders.getJSONObject(i));
		return made;
	}

	/** The whole checkout: address, freight, submit; returns the pay screen it reaches. */
	private WeShopPayActivity checkout() throws Exception {
		BaseActivity cart = openCart();
		pickAddress(cart);
		// After the address, 103.00 is 87.00 plus freight; waiting for it keeps Submit from being
		// tapped before the freight has arrived.
		TestSupport.waitFor(cart, "Total: ¥103.00");
		TestSupport.waitFor(cart, "Submit order").performClick();
		return next(cart, WeShopPayActivity.class);
	}

	@Test
	public void checkoutShowsFreightForTheAddressAndReachesAnUnpaidPayScreen() throws Exception {
		WeShopPayActivity pay = checkout();
		JSONArray orders = newOrders(pay.getIntent().getStringExtra("TIDs"));
		// The cart splits into two orders, 75.00 and 28.00, which add up to the 103.00 shown as
		// the amount.
		assertEquals(2, orders.length());
		assertEquals(75.0, orders.getJSONObject(0).getDouble("total"), 0.001);
		assertEquals(28.0, orders.getJSONObject(1).getDouble("total"), 0.001);
		TestSupport.waitFor(pay, "Amount: ¥103.00");
		// Paying with Alipay here ends cancelled; the screen stays open and the first order
		// remains unpaid.
		TestSupport.waitFor(pay, "Alipay").performClick();
		TestSupport.waitUntil(() -> dialogText().equals("The payment was cancelled."));
		assertFalse(pay.isFinishing());
		assertFalse(orders.getJSONObject(0).getBoolean("paid"));
	}

	@Test
	public void sellerMessageAndCouponGoWithTheSubmitAndIntoTheTotal() throws Exception {
		BaseActivity cart = openCart();
		pickAddress(cart);
		TestSupport.waitFor(cart, "Total: ¥103.00");
		// Choosing the coupon at item 1 lowers the total by 5.00, from 103.00 to 98.00.
		cart.findViewById(R.id.cart_coupon_layout).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		TestSupport.waitFor(cart, "Total: ¥98.00");
		// The shop rows sit in the second child of the content; selecting row 2 lays that row out
		// so its message field exists before it is filled.
		android.widget.ListView rows = (android.widget.ListView) ((ViewGroup) cart.contentLayout.getChildAt(0)).getChildAt(1);
		rows.setSelection(2);
		TestSupport.waitUntil(() -> cart.findViewById(R.id.cart_seller_message) != null);
		((EditText) cart.findViewById(R.id.cart_seller_message)).setText("Please wrap it");
		TestSupport.waitFor(cart, "Submit order").performClick();
		WeShopPayActivity pay = next(cart, WeShopPayActivity.class);
		JSONObject tea = newOrders(pay.getIntent().getStringExtra("TIDs")).getJSONObject(0);
		// The tea order carries the coupon: 70.00 instead of the 75.00 it totals without it.
		assertEquals(70.0, tea.getDouble("total"), 0.001);
		assertEquals("Please wrap it", tea.getString("comment"));
	}

	@Test
	public void aShopsMessageTypedInARecycledRowGoesOnlyWithThatShop() throws Exception {
		BaseActivity cart = openCart();
		pickAddress(cart);
		TestSupport.waitFor(cart, "Total: ¥103.00");
		android.widget.ListView rows = (android.widget.ListView) ((ViewGroup) cart.contentLayout.getChildAt(0)).getChildAt(1);
		rows.setSelection(2);
		// The message field is reached through the row that holds the shop name, two parents up
		// from the name's view.
		EditText tea = (EditText) ((View) TestSupport.waitFor(cart, "Lily's tea shop").getParent().getParent()).findViewById(R.id.cart_seller_message);
		tea.setText("Please wrap it");
		// the tea shop's row scrolls out, and its view comes back as the pottery's row
		rows.setSelection(0);
		// Waits until the tea shop's row is gone, so the next scroll reuses its view.
		TestSupport.waitUntil(() -> TestSupport.find(cart.getWindow().getDecorView(), "Lily's tea shop") == null);
		rows.setSelection(4);
		EditText pottery = (EditText) ((View) TestSupport.waitFor(cart, "Lily's pottery").getParent().getParent()).findViewById(R.id.cart_seller_message);
		// The same EditText instance now serves the pottery row; it must start empty rather than
		// carry the tea shop's text.
		assertTrue(pottery == tea);
		assertEquals("", pottery.getText().toString());
		pottery.setText("Handle with care");
		TestSupport.waitFor(cart, "Submit order").performClick();
		JSONArray orders = newOrders(next(cart, WeShopPayActivity.class).getIntent().getStringExtra("TIDs"));
		// Each message goes only with its own shop's order: index 0 is the tea shop and index 1
		// the pottery.
		assertEquals("Please wrap it", orders.getJSONObject(0).getString("comment"));
		assertEquals("Handle with care", orders.getJSONObject(1).getString("comment"));
	}

	@Test
	public void failedRequestsOfTheCartLoadFreightAndSubmitShowANetworkError() throws Exception {
		// Removing "carts" makes the cart load fail; it is put back before the second, successful
		// load.
		Object carts = server.data.remove("carts");
		startCart();
		TestSupport.waitUntil(() -> dialogText().equals("Network error"));
		server.data.put("carts", carts);
		BaseActivity cart = openCart();
		int before = server.data.getJSONArray("orders").length();
		// Without "cartShops" the freight request fails, so the total stays at 87.00.
		server.data.remove("cartShops");
		pickAddress(cart);
		TestSupport.waitUntil(() -> dialogText().equals("Network error"));
		TestSupport.waitFor(cart, "Total: ¥87.00");
		// The freight error dialog is dismissed but kept, so the submit's own error can be told
		// apart as a newer dialog with the same text.
		AlertDialog freight = ShadowAlertDialog.getLatestAlertDialog();
		freight.dismiss();
		TestSupport.waitFor(cart, "Submit order").performClick();
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != freight && dialogText().equals("Network error"));
		// A failed submit starts no pay screen and adds no order.
		assertEquals(null, shadowOf(cart).peekNextStartedActivityForResult());
		assertEquals(before, server.data.getJSONArray("orders").length());
	}

	@Test
	public void aFailedPayCheckSaysThePaymentIsNotConfirmed() throws Exception {
		WeShopPayActivity pay = checkout();
		TestSupport.waitFor(pay, "Amount: ¥103.00");
		// Without "users" the pay check fails; the screen reports the payment as unconfirmed and
		// stays open.
		server.data.remove("users");
		TestSupport.waitFor(pay, "I have paid").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> dialogText().equals("Your payment has not been confirmed yet."));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void submitWithoutAnAddressIsRefused() throws Exception {
		int before = server.data.getJSONArray("orders").length();
		BaseActivity cart = openCart();
		TestSupport.waitFor(cart, "Submit order").performClick();
		// Without a receiver, the submit is refused with the address prompt and no order is made.
		TestSupport.waitUntil(() -> dialogText().equals("请填写收货地址！"));
		assertEquals(before, server.data.getJSONArray("orders").length());
	}

	@Test
	public void ordersStayUnpaidUntilTheProviderPaysThem() throws Exception {
		WeShopPayActivity pay = checkout();
		TestSupport.waitFor(pay, "Amount: ¥103.00");
		TestSupport.waitFor(pay, "I have paid").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitUntil(() -> dialogText().equals("Your payment has not been confirmed yet."));
		assertFalse(pay.isFinishing());

		// CartRoutes.pay marks the orders as paid on the server, so the same check succeeds the
		// second time.
		CartRoutes.pay(server, pay.getIntent().getStringExtra("TIDs"));
		TestSupport.waitFor(pay, "I have paid").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Success finishes with result code 1 and starts the completion screen, action type
		// 200003, which shows the done text.
		TestSupport.waitUntil(pay::isFinishing);
		assertEquals(1, shadowOf(pay).getResultCode());
		Intent done = shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		TestSupport.waitFor(Robolectric.buildActivity(BaseActivity.class, done).setup().get(), "Your order is complete.");
	}

	@Test
	public void aPaidResultCountsOnlyForTheOrdersAmount() throws Exception {
		WeShopPayActivity pay = checkout();
		TestSupport.waitFor(pay, "Amount: ¥103.00");
		// answerNext queues the text the next pay request gets back; a signed result for 0.01
		// against a 103.00 order is refused for its amount.
		PayRequest.answerNext(CartRoutes.signedResult("out_trade_no=\"x\"&total_fee=\"0.01\"&success=\"true\""));
		TestSupport.waitFor(pay, "Alipay").performClick();
		TestSupport.waitUntil(() -> dialogText().equals("The amount paid does not match the order."));
		assertFalse(pay.isFinishing());

		// CartRoutes.pay also returns a result for the real amount, which closes the screen with
		// buyok set.
		PayRequest.answerNext(CartRoutes.pay(server, pay.getIntent().getStringExtra("TIDs")));
		TestSupport.waitFor(pay, "Alipay").performClick();
		TestSupport.waitUntil(pay::isFinishing);
		assertEquals(1, shadowOf(pay).getResultCode());
		assertTrue(shadowOf(pay).getNextStartedActivityForResult().intent.getBooleanExtra("buyok", false));
	}

	@Test
	public void thePayListRejectsAResultWithABadSignature() throws Exception {
		WeShopPayActivity pay = checkout();
		TestSupport.waitFor(pay, "Other ways to pay").performClick();
		PaylistActivity list = next(pay, PaylistActivity.class);
		String paid = CartRoutes.signedResult("out_trade_no=\"x\"&total_fee=\"103.00\"&success=\"true\"");
		// Changing 103.00 to 1.00 after signing leaves the signature over the old text, so the
		// check fails; the untouched result is then accepted.
		PayRequest.answerNext(paid.replace("103.00", "1.00"));
		TestSupport.waitFor(list, "Alipay").performClick();
		TestSupport.waitUntil(() -> dialogText().equals("The payment result failed its signature check."));
		assertFalse(list.isFinishing());

		PayRequest.answerNext(paid);
		TestSupport.waitFor(list, "Alipay").performClick();
		TestSupport.waitUntil(list::isFinishing);
		assertEquals(1, shadowOf(list).getResultCode());
	}

	@Test
	public void directBuyTakesCouponAndRewardOffAndGoesOnToTheCheckout() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Action 230 with item 11, SKU 0 and a count of two opens the direct-buy confirmation from
		// the main screen.
		ActionItem buy = new ActionItem();
		buy.actionType = 230;
		buy.actionParam = "&itemId=11&SkuID=0&BuyCount=2";
		Dialogs.openAction(home, buy, null);
		BaseActivity confirm = next(home, BaseActivity.class);
		TestSupport.waitFor(confirm, "¥45.00");
		// Changing the quantity from 2 to 1 in its dialog lowers the shown price from 45.00 to
		// 21.00.
		TestSupport.waitFor(confirm, "Quantity: 2").performClick();
		android.app.Dialog quantity = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((EditText) TestSupport.find(quantity.getWindow().getDecorView(), "2")).setText("1");
		TestSupport.find(quantity.getWindow().getDecorView(), "OK").performClick();
		TestSupport.waitFor(confirm, "¥21.00");
		TestSupport.waitFor(confirm, "Submit order").performClick();
		// Submitting the confirmation moves on to the checkout, which totals 23.00.
		BaseActivity cart = next(confirm, BaseActivity.class);
		TestSupport.waitFor(cart, "Total: ¥23.00");
	}
}
