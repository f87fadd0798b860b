/*
 * End-to-end UI tests of the shop: each starts at main, taps through to the shop's home or a
 * product's page, and waits on real HTTP to the test server. next() is the single step for every
 * page change. It waits for a startActivityForResult with request code 60234, builds a
 * BaseActivity from that intent, and keeps its controller in opened so the thread test can destroy
 * that page. The static token is set before each test and cleared after, since it is shared
 * process-wide. The page views are reached through static accessors of WeShopShopHomeView and
 * WeShopDetailPageView. Results are checked both on screen and in the server's recorded data.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3451158.component.MyRange;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;
import cn.ralrotra.client3451158.view.WeShopShopHomeView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.Dialogs;
import unnamed.ShopRowPair;

/** Issue 9: the shop's home (search, paging) and a product's page (album, comments, buy now). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Kept so tests can read what the server recorded (orders, comments) after UI actions.
	 */
	private StubServer server;
	/**
	 * Controller of the page most recently opened by next(); theProductPageLeavesNoThreadRunning
	 * destroys the product page through it.
	 */
	private ActivityController<BaseActivity> opened;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// MyApplication.token is static, so a value set here would outlive the test; tearDown
		// resets it to empty.
		MyApplication.token = "T-demo-1";
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	private BaseActivity next(Activity from) throws Exception {
		TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		// Every page change in these flows uses request code 60234; a start with another code
		// fails here.
		assertEquals(60234, started.requestCode);
		// setup() runs create, start and resume, so the page begins its loads at once.
		opened = Robolectric.buildActivity(BaseActivity.class, started.intent).setup();
		return opened.get();
	}

	/** main -> "Tea shop" (200010, ShopHomeLoadTask) -> the shop's home, its first page loaded. */
	private WeShopShopHomeView openShop() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView items = (ListView) home.contentLayout.getChildAt(0);
		// The start list's adapter is set after its data arrives, so it may still be null right
		// after setup.
		TestSupport.waitUntil(() -> items.getAdapter() != null);
		// Rows are built through the adapter rather than found on screen, so a row that is off
		// screen can still be tapped.
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if ("Tea shop".equals(items.getAdapter().getItem(i)))
				items.getAdapter().getView(i, null, items).performClick();
		BaseActivity shop = next(home);
		// The title comes from the server's data for shop 200010.
		assertEquals("Lily's tea shop", shop.titleView.getText().toString());
		WeShopShopHomeView view = (WeShopShopHomeView) shop.contentLayout.getChildAt(0);
		// The adapter appears only once the first page has loaded.
		TestSupport.waitUntil(() -> WeShopShopHomeView.getAdapter(view) != null);
		return view;
	}

	/** The shop -> "Green tea 250g" (200001) -> its page, loaded with its pictures and comments. */
	private WeShopDetailPageView openProduct() throws Exception {
		WeShopShopHomeView shop = openShop();
		Activity shopActivity = WeShopShopHomeView.getActivity(shop);
		((View) TestSupport.waitFor(shopActivity, "Green tea 250g").getParent()).performClick();
		BaseActivity product = next(shopActivity);
		// The price appears only once the product's data has arrived.
		TestSupport.waitFor(product, "¥26.00");
		WeShopDetailPageView page = (WeShopDetailPageView) product.findViewById(R.id.weshop_detail_page);
		// Three pictures and a comment adapter mark a fully loaded page.
		TestSupport.waitUntil(() -> WeShopDetailPageView.getGallery(page).getCount() == 3
				&& WeShopDetailPageView.getCommentAdapter(page) != null);
		return page;
	}

	private static String title(WeShopShopHomeView view, int row) {
		// Each row holds a pair of products; the title is that of the pair's first product.
		return ((ShopRowPair) WeShopShopHomeView.getAdapter(view).getItem(row)).first.title;
	}

	@Test
	public void shopPagesToItsLastPageAndSearches() throws Exception {
		WeShopShopHomeView view = openShop();
		// The first page yields 10 rows and is not the last page; the second page adds one row,
		// making 11, and sets lastPage.
		assertEquals(10, WeShopShopHomeView.getAdapter(view).getCount());
		assertFalse(WeShopShopHomeView.getListView(view).lastPage);
		ListAdapter list = WeShopShopHomeView.getListView(view).getAdapter();
		// The list's own adapter includes the footer as its final item, one past the shop
		// adapter's rows.
		View footer = list.getView(list.getCount() - 1, null, WeShopShopHomeView.getListView(view));
		footer.performClick();
		TestSupport.waitUntil(() -> WeShopShopHomeView.getAdapter(view).getCount() == 11);
		assertTrue(WeShopShopHomeView.getListView(view).lastPage);
		assertEquals("Green tea 250g", title(view, 0));
		// at the last page the footer loads nothing more
		footer.performClick();
		// The clock is advanced a second so that any load the tap started would have run; the page
		// number staying 2 shows none did.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, WeShopShopHomeView.getCurrentPage(view));
		assertEquals(11, WeShopShopHomeView.getAdapter(view).getCount());

		EditText search = WeShopShopHomeView.getSearchEdit(view);
		// Tapping the box expands it for input.
		search.performClick();
		// a touch anywhere on the page (SearchBoxTouchHandler) collapses the box while it is empty, with no view focused too
		long now = SystemClock.uptimeMillis();
		// A touch at (5, 5) on the content layout, with the box empty and nothing focused,
		// collapses the box; the collapsed box is not focusable.
		WeShopShopHomeView.getActivity(view).contentLayout
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(search.isFocusable());
		search.performClick();
		// The query differs in case from the title "Tea tray" and still finds that single product.
		search.setText("TRAY");
		// The keyboard's search action submits the query.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestSupport.waitUntil(() -> WeShopShopHomeView.getAdapter(view).getCount() == 1);
		assertEquals("Tea tray", title(view, 0));
		assertTrue(WeShopShopHomeView.getListView(view).lastPage);

		// Menu position 2 filters the shop down to 6 rows, with "Tea tray" first.
		WeShopShopHomeView.getMenuView(view).performItemClick(null, 2, 2); // "Teaware"
		TestSupport.waitUntil(() -> WeShopShopHomeView.getAdapter(view).getCount() == 6);
		assertEquals("Tea tray", title(view, 0));
	}

	@Test
	public void buyNowOpensTheConfirmationWithSkuAndCount() throws Exception {
		WeShopDetailPageView page = openProduct();
		BaseActivity product = WeShopDetailPageView.getActivity(page);
		// Index 1 picks the second SKU, which later shows up as SkuID 112 and spec "250g gift
		// box".
		WeShopDetailPageView.getSpinner(page).setSelection(1);
		// An 11-digit paste keeps only its first five characters.
		MyRange.getEditText(WeShopDetailPageView.getBuyCountView(page)).setText("12345678901"); // a pasted long number
		assertEquals("12345", MyRange.getEditText(WeShopDetailPageView.getBuyCountView(page)).getText().toString());
		MyRange.getEditText(WeShopDetailPageView.getBuyCountView(page)).setText("2");
		View buy = TestSupport.find(product.getWindow().getDecorView(), "Buy now");
		// The first tap only opens the panel, so no page is started yet (checked below).
		buy.performClick(); // opens the panel first
		TestSupport.waitUntil(() -> !WeShopDetailPageView.isPanelHidden(page));
		assertTrue(shadowOf(product).peekNextStartedActivityForResult() == null);
		buy.performClick();
		BaseActivity confirm = next(product);
		ActionItem item = (ActionItem) confirm.getIntent().getSerializableExtra("ActionItem");
		assertEquals(230, item.actionType);
		// Item id, SKU id and count are joined into one parameter string for action 230.
		assertEquals("&ItemId=11&SkuID=112&BuyCount=2", item.actionParam);
		TestSupport.waitFor(confirm, "Green tea 250g");
		// on to the checkout, the default address picked from the list, and the order submitted
		TestSupport.waitFor(confirm, "Submit order").performClick();
		BaseActivity cart = next(confirm);
		// the receiver row is there before the cart has loaded; its tap needs the loaded cart
		TestSupport.waitUntil(() -> TestSupport.texts(cart.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Total: ")));
		((View) TestSupport.waitFor(cart, "Tap to choose the delivery address").getParent()).performClick();
		TestSupport.waitUntil(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
		// The intent is kept before next() consumes it, so the address list's result can be
		// delivered to the cart against it.
		Intent toList = shadowOf(cart).peekNextStartedActivityForResult().intent;
		BaseActivity addresses = next(cart);
		TestSupport.waitFor(addresses, "Demo").performClick();
		// Choosing an address row finishes the list page.
		TestSupport.waitUntil(addresses::isFinishing);
		// Robolectric does not pass results back by itself; the list's result is handed to the
		// cart by hand.
		shadowOf(cart).receiveResult(toList, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		TestSupport.find(cart.contentLayout, "Submit order").performClick();
		TestSupport.waitUntil(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
		// The server appends each submitted order, so the last one is this test's.
		JSONArray orders = server.data.getJSONArray("orders");
		JSONObject line = orders.getJSONObject(orders.length() - 1).getJSONArray("products").getJSONObject(0);
		assertEquals("250g gift box", line.getString("spec"));
		assertEquals(2, line.getInt("count"));
	}

	@Test
	public void productPicturesFlipInTheAlbum() throws Exception {
		WeShopDetailPageView page = openProduct();
		// The first picture opens the album with a plain start, not one for result.
		WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
		Intent started = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
		// The counter shows the current picture's position out of 3.
		TestSupport.waitFor(album, "1/3");
		long now = SystemClock.uptimeMillis();
		// A swipe from x 250 to x 60 within 50 ms moves to the next picture, and the counter
		// becomes "2/3".
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 200, 0));
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 60, 210, 0));
		TestSupport.waitFor(album, "2/3");
	}

	@Test
	public void replyThenDeleteOwnComment() throws Exception {
		WeShopDetailPageView page = openProduct();
		BaseActivity product = WeShopDetailPageView.getActivity(page);
		// All three comments are drawn as list rows.
		TestSupport.waitUntil(() -> WeShopDetailPageView.getCommentListView(page).getChildCount() == 3);
		View first = WeShopDetailPageView.getCommentListView(page).getChildAt(0);
		assertEquals(View.GONE, first.findViewById(2131362394).getVisibility()); // not the user's own
		first.findViewById(2131361999).performClick(); // reply
		EditText input = WeShopDetailPageView.getCommentInput(page);
		// Replying prefills the input with the author's handle.
		assertEquals("@lily:", input.getText().toString());
		input.append(" agreed");
		TestSupport.waitFor(product, "Send").performClick();
		// The new reply becomes entry 0, pushing the comment it answers to entry 1.
		TestSupport.waitUntil(() -> WeShopDetailPageView.getPageData(page).history.entries.get(0).content
				.equals("@lily: agreed"));
		// A successful send clears the input.
		assertEquals("", input.getText().toString());
		JSONObject posted = last(server.data.getJSONArray("comments"));
		assertEquals("@lily: agreed", posted.getString("content"));
		// The reply points at the comment it answers, now at entry 1.
		assertEquals(WeShopDetailPageView.getPageData(page).history.entries.get(1).commentId,
				posted.getLong("replyCommentId"));

		// On the new comment, which is the user's own, this view is shown and can be tapped.
		TestSupport.waitUntil(() -> WeShopDetailPageView.getCommentListView(page).getChildAt(0)
				.findViewById(2131362394).isShown());
		WeShopDetailPageView.getCommentListView(page).getChildAt(0).findViewById(2131362394).performClick();
		TestSupport.waitUntil(() -> {
			// Each poll moves the clock 100 ms, so delayed main-thread work can run while the test
			// waits for the reply to leave the screen.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return TestSupport.find(product.getWindow().getDecorView(), "@lily: agreed") == null;
		});
		// After the delete, two entries remain in the page's history.
		assertEquals(2, WeShopDetailPageView.getPageData(page).history.entries.size());
		// The server no longer ends with the deleted reply.
		assertFalse(last(server.data.getJSONArray("comments")).getString("content").equals("@lily: agreed"));
	}

	/** The product's loads run on the shared pool, and its pictures stop sliding when its page is destroyed. */
	@Test
	public void theProductPageLeavesNoThreadRunning() throws Exception {
		// Threads already alive are skipped below, so only threads started by opening the product
		// are checked.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		openProduct();
		Thread slider = null;
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (before.contains(thread.getKey()))
				continue;
			// A new thread named "pool-" fails the test, and its name is given in the message.
			assertFalse(thread.getKey().getName(), thread.getKey().getName().startsWith("pool-"));
			for (StackTraceElement frame : thread.getValue())
				if (frame.getClassName().equals("unnamed.AutoScrollRunnable"))
					slider = thread.getKey();
		}
		// The product page opened by next() is taken through pause, stop and destroy.
		opened.pause().stop().destroy();
		final Thread sliding = slider;
		// Destroying the page ends the slider thread.
		TestSupport.waitUntil(() -> !sliding.isAlive());
	}

	@Test
	public void unknownShopShowsTheServersMessage() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200010;
		item.actionParam = "&shopId=99";
		// Opening action 200010 with shop 99 directly skips the start list.
		Dialogs.openAction(home, item, null);
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "No such shop.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// On the server's error only the dialog appears, and no page is started.
		assertNull(shadowOf(home).peekNextStartedActivityForResult());
	}

	private static JSONObject last(JSONArray array) throws Exception {
		// Gives the array's final element; an empty array makes getJSONObject throw.
		return array.getJSONObject(array.length() - 1);
	}
}
