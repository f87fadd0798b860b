/*
 * Opens the nearby shops list from main's item in setUp, and keeps the page, its WeShopAroundView
 * and its list view for every test. The server's nearby data gives a first page of 10 shops and a
 * second of 2. Tests change category, search, paging and connectivity, and read the shown shops
 * back as the adapter's ShopInfo items. Failures are checked through the message of any shown
 * AlertDialog.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3451158.view.WeShopAroundView;
import stubserver.StubServer;
import unnamed.ShopInfo;

/** Issue 15: nearby shops (categories, search, paging) and a shop's detail. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
	private StubServer server;
	private BaseActivity page;
	private WeShopAroundView around;
	private ListView list;

	/**
	 * Waits for a page started for result, checks its request code is 60234, and builds that page
	 * from its intent.
	 */
	private static BaseActivity next(Activity from) throws Exception {
		TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	/** main -> "Nearby shops" (280): ShopListLoadTask fetches the first page and opens the list. */
	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.tap(home, "Nearby shops");
		page = next(home);
		around = (WeShopAroundView) page.contentLayout.getChildAt(0);
		list = WeShopAroundView.getListView(around);
	}

	/**
	 * Collects the addresses in adapter order, or an empty list while no adapter is set, so
	 * assertions can compare whole lists.
	 */
	private List<String> addresses() {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			shown.add(((ShopInfo) list.getAdapter().getItem(i)).address);
		return shown;
	}

	/**
	 * Sets the keyword and fires the IME search action on the field, as pressing search on the
	 * keyboard does.
	 */
	private void search(String keyword) throws Exception {
		EditText input = WeShopAroundView.getSearchInput(around);
		input.setText(keyword);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Waits until a shown AlertDialog has this message. */
	private static void waitForMessage(String message) throws Exception {
		// Any shown AlertDialog counts, not only the latest, so a dialog opened later does not
		// hide the expected message.
		TestSupport.waitUntil(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog instanceof AlertDialog && dialog.isShowing()
						&& message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
					return true;
			return false;
		});
	}

	@Test
	public void theNextPageLoadsAtTheEndOfTheList() throws Exception {
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("12 Longjing Road", addresses().get(0));
		// Selecting row 9, the last of the first 10, loads the next page. The count then goes from
		// 10 to 12, and row 11 is the last new shop.
		list.setSelection(9);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("60 Jiangnan Avenue", addresses().get(11));
	}

	@Test
	public void aCategoryShowsOnlyItsShops() throws Exception {
		TestSupport.waitFor(page, "All").performClick();
		ListView categories = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
		// Picks position 2 of the category popup. Only three shops should remain, and the header
		// then shows "Restaurants" instead of "All".
		categories.performItemClick(null, 2, 2);
		assertEquals(0, list.getCount()); // the list is told at once that its rows went
		TestSupport.waitUntil(() -> addresses().size() == 3);
		assertEquals("[15 Hubin Road, 2 Qinghefang, 60 Jiangnan Avenue]", addresses().toString());
		TestSupport.waitFor(page, "Restaurants");
	}

	@Test
	public void aSearchShowsTheMatchingShopsOrTheEmptyState() throws Exception {
		search("noodles");
		// A new search empties the list at once, before the server answers.
		assertEquals(0, list.getCount());
		TestSupport.waitUntil(() -> addresses().size() == 1);
		assertEquals("15 Hubin Road", addresses().get(0));
		// A keyword with no match leaves the list empty and shows the empty-state text.
		search("zzz");
		TestSupport.waitUntil(() -> addresses().isEmpty());
		TestSupport.waitFor(page, "No shops found");
	}

	@Test
	public void aShopOpensWithItsDetailAndDials() throws Exception {
		// Row 0 opens its shop's detail page with the same request code. The name, hours and phone
		// shown there come from the server.
		list.performItemClick(null, 0, 0);
		BaseActivity shop = next(page);
		TestSupport.waitFor(shop, "Longjing Tea House");
		TestSupport.waitFor(shop, "营业时间: 9:00-21:00");
		assertEquals("Longjing Tea House", shop.titleView.getText().toString());
		// Clicking the phone number starts ACTION_DIAL, with data ending in that number.
		TestSupport.waitFor(shop, "0571-8000001").performClick();
		Intent dial = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertTrue(dial.getData().toString().endsWith("0571-8000001"));
	}

	@Test
	public void aFailedPageLoadShowsTheFailureAndPagingGoesOn() throws Exception {
		// With the nearby data removed, the second page load fails. The failure message shows and
		// the view's loading flag is false again, so paging can go on.
		server.data.remove("nearby"); // the stand-in drops the connection
		list.setSelection(9);
		waitForMessage("Loading failed, please try again");
		assertFalse(WeShopAroundView.isLoading(around));
	}

	@Test
	public void withoutNetworkTheListAndAShopSaySo() throws Exception {
		// A null active network makes both tasks report no connection. The detail task shows one
		// message, and the list task, run from a new main, shows another.
		shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.performItemClick(null, 0, 0); // ShopDetailLoadTask
		waitForMessage("No network connection");
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.tap(home, "Nearby shops"); // ShopListLoadTask
		waitForMessage("The network is not available");
	}

	/** Scrolling row by row, each shown row (a recycled one too) shows its own shop's address and badge. */
	@Test
	public void scrolledRowsShowTheirOwnShop() throws Exception {
		// Moves the first visible row from 1 to 4. After each move, every visible row i is
		// compared with adapter item first + i, so a reused row that kept an old address or badge
		// fails.
		for (int first = 1; first <= 4; first++) {
			list.setSelection(first);
			final int at = first;
			TestSupport.waitUntil(() -> list.getFirstVisiblePosition() == at);
			for (int i = 0; i < list.getChildCount(); i++) {
				ShopInfo shop = (ShopInfo) list.getAdapter().getItem(first + i);
				View row = list.getChildAt(i);
				assertEquals(shop.address, ((TextView) row.findViewById(hujiang.join.R.id.address)).getText().toString());
				// The shop badge must be visible exactly when discountFlag is 1.
				assertEquals(shop.discountFlag == 1, row.findViewById(hujiang.join.R.id.shop).getVisibility() == View.VISIBLE);
			}
		}
	}
}
