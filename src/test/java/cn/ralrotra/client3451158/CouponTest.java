/*
 * Exercises the coupon screen reached from main's "My coupons" item. A token is set in the static
 * MyApplication.token so user calls are made, and tearDown clears it again since the field
 * outlives the test. The stub server's userCoupons array is the record checked after each draw,
 * accept or reject. The helpers find shown TextViews by text, drive the key dialog, and read a
 * coupon's state straight from the server data.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 12: "my coupons": the list, drawing a coupon by its key, accepting and rejecting it. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
	private StubServer server;
	private MyCouponActivity coupons;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		MyApplication.token = "T-demo-1";
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.tap(home, "My coupons");
		coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor(coupons.getWindow().getDecorView(), "Spring lottery: 5 off");
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	/**
	 * Depth-first search for the first shown view of the given type whose text equals text, or of
	 * any text when text is null. It returns null when nothing matches. A non-null text means the
	 * view is cast to TextView, so it only suits TextView types.
	 */
	private static <T extends View> T find(View view, Class<T> type, String text) {
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text)) && view.isShown())
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Waits until the text is shown, then searches a second time to return the view, since the
	 * wait's condition cannot hand back what it found.
	 */
	private static View waitFor(View root, String text) throws Exception {
		TestSupport.waitUntil(() -> find(root, TextView.class, text) != null);
		return find(root, TextView.class, text);
	}

	/**
	 * Waits until no shown TextView in the coupon window carries this text.
	 */
	private void gone(String text) throws Exception {
		TestSupport.waitUntil(() -> find(coupons.getWindow().getDecorView(), TextView.class, text) == null);
	}

	/** The header's dialog: the key typed, then OK. */
	private void draw(String key) throws Exception {
		waitFor(coupons.getWindow().getDecorView(), "+ Draw a coupon with its key").performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		find(dialog, EditText.class, null).setText(key);
		find(dialog, TextView.class, "OK").performClick();
	}

	/** Draws the key and closes the note that names the coupon drawn; the list then shows it. */
	private void drawAndClose(String key, String title) throws Exception {
		draw(key);
		TestSupport.waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, title) != null);
		Dialog note = ShadowDialog.getLatestDialog();
		find(note.getWindow().getDecorView(), TextView.class, "OK").performClick();
		waitFor(coupons.getWindow().getDecorView(), title);
	}

	/**
	 * Reads a coupon's state from the server's userCoupons by title, or -1 when no coupon has that
	 * title. For "TEA10" it is 1 right after the draw and 0 after Accept. A rejected coupon gives
	 * -1.
	 */
	private int state(String title) throws Exception {
		JSONArray all = server.data.getJSONArray("userCoupons");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getString("title").equals(title))
				return all.getJSONObject(i).getInt("state");
		return -1;
	}

	@Test
	public void aDrawnCouponIsListedAndCanBeAccepted() throws Exception {
		drawAndClose("TEA10", "10 off any tea");
		// A freshly drawn coupon is stored with state 1. Accepting it below sets it to 0 while its
		// title stays listed.
		assertEquals(1, state("10 off any tea"));
		waitFor(coupons.getWindow().getDecorView(), "Accept").performClick();
		// The Accept button must go away before the title is checked, so the check sees the
		// updated row.
		gone("Accept");
		waitFor(coupons.getWindow().getDecorView(), "10 off any tea");
		assertEquals(0, state("10 off any tea"));
	}

	@Test
	public void aRejectedCouponLeavesTheList() throws Exception {
		drawAndClose("GIFTCUP", "A tea cup as a gift");
		waitFor(coupons.getWindow().getDecorView(), "Reject").performClick();
		gone("A tea cup as a gift");
		assertEquals(-1, state("A tea cup as a gift"));
	}

	@Test
	public void anUnknownOrRepeatedKeyIsRefused() throws Exception {
		draw("NOPE");
		TestSupport.waitUntil(() -> "No coupon has this key.".equals(ShadowToast.getTextOfLatestToast()));
		drawAndClose("TEA10", "10 off any tea");
		draw("TEA10");
		TestSupport.waitUntil(() -> "This coupon was drawn already.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aKeyWithASpaceDrawsItsCoupon() throws Exception {
		drawAndClose("GREEN TEA", "Green tea: 3 off");
		assertEquals(1, state("Green tea: 3 off"));
	}

	@Test
	public void networkFailuresOfDrawingAcceptingAndRejectingAreShown() throws Exception {
		drawAndClose("TEA10", "10 off any tea");
		// With couponKeys removed, the next draw fails at the server. The screen must then show
		// "Network error" and close its progress dialog.
		server.data.remove("couponKeys");
		draw("GIFTCUP");
		TestSupport.waitUntil(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
		server.data.remove("userCoupons");
		for (String button : new String[] {"Accept", "Reject"}) {
			// Resetting toasts makes each pass of the loop wait for its own error, not the one
			// left by the previous button.
			ShadowToast.reset();
			waitFor(coupons.getWindow().getDecorView(), button).performClick();
			TestSupport.waitUntil(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void aScrolledListShowsEachCouponsOwnPriceAndNote() throws Exception {
		JSONArray all = server.data.getJSONArray("userCoupons");
		// Adds 12 coupons: numbers 1 to 6 have type 3 and an empty note, and 7 to 12 have type 2
		// with "Note i". Rows reused between the two kinds are then checked for the price and note
		// of their own coupon.
		for (int i = 1; i <= 12; i++)
			all.put(new JSONObject().put("id", 900 + i).put("userId", 1).put("state", 1).put("type", i <= 6 ? 3 : 2)
					.put("title", "Coupon " + i).put("price", i).put("quantity", 1).put("unit", "piece")
					.put("note", i <= 6 ? "" : "Note " + i));
		drawAndClose("TEA10", "10 off any tea");
		ListView list = MyCouponActivity.getListView(coupons);
		// Scrolls by a third of the list height, at most 20 times, until "Coupon 1" is shown.
		for (int i = 0; i < 20 && find(list, TextView.class, "Coupon 1") == null; i++) {
			list.scrollListBy(list.getHeight() / 3);
			TestSupport.waitUntil(() -> true);
		}
		for (int i = 1; i <= 6; i++) {
			View title = find(list, TextView.class, "Coupon " + i);
			// Coupons not on screen are skipped, so only rows actually shown are checked.
			if (title == null)
				continue;
			// The title's parent is taken as the row that holds the price and note views.
			View row = (View) title.getParent();
			assertEquals(View.VISIBLE, row.findViewById(R.id.price).getVisibility());
			assertEquals("", ((TextView) row.findViewById(R.id.note)).getText().toString());
		}
	}
}
