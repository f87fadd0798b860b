/*
 * Drives main and BaseActivity under Robolectric against the stub server from TestSupport. Tests
 * edit the server's JSON data before an activity starts, so each test controls what is fetched.
 * Each test then builds an activity and waits with TestSupport.waitUntil for the asynchronous load
 * to show views. Finally it clicks, and checks the intent started or the dialog shown.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
	/**
	 * Starts main and returns the first child of its content layout as the item list. The wait
	 * needs both an adapter and a laid-out row, because callers click getChildAt(0) right away.
	 */
	private ListView startMain() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) activity.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return list;
	}

	@Test
	public void aTappedItemOpensItsPageByTypeCode() throws Exception {
		StubServer server = TestSupport.server();
		JSONArray items = new JSONArray().put(new JSONObject().put("title", "Addresses").put("actionType", 210));
		// Replaces the item list of action "0" with one item, so the first row is known to carry
		// action type 210.
		server.data.getJSONObject("actions").getJSONObject("0").put("actions", items);
		ListView list = startMain();
		list.getChildAt(0).performClick();
		// The click starts its page for result, so the intent is read with
		// getNextStartedActivityForResult and not getNextStartedActivity.
		Intent next = shadowOf((main) list.getContext()).getNextStartedActivityForResult().intent;
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(210, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void aRefusedCallShowsTheServersMessage() throws Exception {
		StubServer server = TestSupport.server();
		// With action "0" removed, the server refuses the call, and its text is expected as the
		// message of the latest alert dialog.
		server.data.getJSONObject("actions").remove("0");
		Robolectric.buildActivity(main.class).setup();
		TestSupport.waitUntil(() -> "No such action.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void theMenuListsTheServersMenuAndGoesHome() throws Exception {
		TestSupport.server();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		View icon = activity.findViewById(R.id.header_icon);
		icon.performClick();
		TestSupport.waitUntil(() -> TestSupport.texts(activity.getWindow().getDecorView()).contains("Tea shop"));
		// Reaches the menu list as the first child of the second child of the content layout's
		// parent. Building row 0 through the adapter and clicking it should start main.
		ListView menu = (ListView) ((ViewGroup) ((ViewGroup) activity.contentLayout.getParent()).getChildAt(1)).getChildAt(0);
		menu.getAdapter().getView(0, null, menu).performClick();
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aTabbedPageShowsTheSelectedTabInside() throws Exception {
		TestSupport.server();
		BaseActivity activity = TestSupport.open("Discover");
		TestSupport.waitUntil(() -> TestSupport.texts(activity.contentLayout).contains("News in full"));
		ViewGroup titles = (ViewGroup) ((ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
		String[] pages = { "WeShopShopHomeView", "CListFullView" };
		// Title 0 is not clicked. Titles 1 and 2 are clicked in turn, and each must put pages[0]
		// or pages[1] as the first view of the content layout's second child.
		for (int i = 1; i <= 2; i++) {
			titles.getChildAt(i).performClick();
			ViewGroup page = (ViewGroup) activity.contentLayout.getChildAt(1);
			TestSupport.waitUntil(() -> page.getChildCount() > 0);
			assertEquals(pages[i - 1], page.getChildAt(0).getClass().getSimpleName());
		}
	}
}
