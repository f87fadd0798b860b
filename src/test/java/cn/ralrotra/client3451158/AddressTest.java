/*
 * Robolectric tests of the receiver-address pages, run against a StubServer with a shop token set.
 * They cover listing, adding through the province, city and district pickers, editing into the
 * default, deleting, form validation, and how network failures show. Every page is a BaseActivity
 * started for result with request code 60234. next() builds the page a step opened, and returnTo()
 * hands a finished page's result back to its opener, so each test drives the chain of pages by
 * hand.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3451158.view.WeShopSelectCityView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ReceiverInfo;

/** Issue 12: receiver addresses (list, add with the region picker, edit, default, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private StubServer server;
	/**
	 * Each opened page's start intent, since ShadowActivity.receiveResult finds the pending
	 * request by the intent that was started.
	 */
	private Map<Activity, Intent> openedWith = new HashMap<Activity, Intent>();

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// Shop pages need a token; tearDown clears it so later tests start without one.
		MyApplication.token = "T-demo-1";
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	private BaseActivity next(Activity from) throws Exception {
		// Pages are started after asynchronous work, so the test waits for the start before taking
		// it.
		TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		// Every page in these flows must be opened for result with this code.
		assertEquals(60234, started.requestCode);
		BaseActivity opened = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
		openedWith.put(opened, started.intent);
		return opened;
	}

	/** Hands a finished page's result to the page that opened it. */
	private void returnTo(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(openedWith.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private JSONObject receiver(int id) throws Exception {
		JSONArray all = server.data.getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("id") == id)
				return all.getJSONObject(i);
		// null means the address is gone, which the delete test relies on.
		return null;
	}

	private void seedSecondAddress() throws Exception {
		// Address 3 of user 1, not the default, so tests can open, edit or delete it while address
		// 1 stays.
		server.data.getJSONArray("receivers").put(new JSONObject().put("id", 3).put("userId", 1).put("province", 330000)
				.put("cityId", 330300).put("district", 330302).put("address", "9 Wuma Street").put("name", "Mum")
				.put("mobile", "13800000009").put("postCode", "325000").put("isDefault", false));
	}

	/** main -> "Receiver addresses" (210): the user's list, fetched. */
	private BaseActivity openList() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.tap(home, "Receiver addresses");
		BaseActivity list = next(home);
		// The first address's street appearing means the list fetch has finished.
		TestSupport.waitFor(list, "12 Longjing Road");
		return list;
	}

	private static WeShopReceiverAddressAddView form(BaseActivity page) {
		return (WeShopReceiverAddressAddView) page.contentLayout.getChildAt(0);
	}

	@Test
	public void anAddressIsAddedWithItsProvinceCityAndDistrict() throws Exception {
		BaseActivity list = openList();
		BaseActivity add = pickDistrict(pickCity(list, "Hangzhou"), "Xihu");
		assertEquals("Xihu", WeShopReceiverAddressAddView.getDistrictView(form(add)).getText().toString());
		// save() returns the stored row, whose district is the id of the picked district.
		assertEquals(330106, save(add).getInt("district"));
		returnTo(list, add);
		TestSupport.waitFor(list, "7 Hupao Road");
	}

	/** list -> Add an address -> the region row -> Zhejiang -> the city: the form and the two picker levels. */
	private BaseActivity[] pickCity(BaseActivity list, String city) throws Exception {
		TestSupport.waitFor(list, "Add an address").performClick();
		return pickRegion(next(list), city);
	}

	/** The form's region row -> Zhejiang -> the city: the form and the two picker levels. */
	private BaseActivity[] pickRegion(BaseActivity add, String city) throws Exception {
		((View) WeShopReceiverAddressAddView.getProvinceView(form(add)).getParent()).performClick();
		// The region row is the parent of the province label; tapping it opens the province picker
		// as the next page, and picking a province and then a city each opens the next level the
		// same way.
		BaseActivity provinces = next(add);
		((View) TestSupport.waitFor(provinces, "Zhejiang").getParent()).performClick();
		BaseActivity cities = next(provinces);
		((View) TestSupport.waitFor(cities, city).getParent()).performClick();
		return new BaseActivity[] {add, provinces, cities};
	}

	/** The city's district picked: the chain handed back to the form, which is given. */
	private BaseActivity pickDistrict(BaseActivity[] pages, String district) throws Exception {
		// Picking a city with districts opens the district page from the city page.
		BaseActivity districts = next(pages[2]);
		((View) TestSupport.waitFor(districts, district).getParent()).performClick();
		// Results go back innermost first, since returnTo asserts that each child is already
		// finishing and a picker finishes after its child's result comes back.
		returnTo(pages[2], districts);
		returnTo(pages[1], pages[2]);
		returnTo(pages[0], pages[1]);
		return pages[0];
	}

	/** Fills the form's text fields, saves, and gives the address the server stored. */
	private JSONObject save(BaseActivity add) throws Exception {
		// Only the text fields are filled; the region is whatever the form already holds.
		WeShopReceiverAddressAddView.getAddressInput(form(add)).setText("7 Hupao Road");
		WeShopReceiverAddressAddView.getNameInput(form(add)).setText("Tom");
		WeShopReceiverAddressAddView.getMobileInput(form(add)).setText("13900000000");
		WeShopReceiverAddressAddView.getPostCodeInput(form(add)).setText("310013");
		TestSupport.waitFor(add, "Save").performClick();
		TestSupport.waitUntil(add::isFinishing);
		// 10003 is the result code of a saved address, and the result intent carries the
		// ReceiverInfo with its new id.
		assertEquals(10003, shadowOf(add).getResultCode());
		return receiver(((ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	@Test
	public void aCityWithoutDistrictsEndsThePickAndClearsAnEarlierDistrict() throws Exception {
		BaseActivity list = openList();
		// The form first gets Hangzhou and Xihu; a second pick then chooses Zhoushan, which has no
		// districts.
		BaseActivity[] pages = pickRegion(pickDistrict(pickCity(list, "Hangzhou"), "Xihu"), "Zhoushan");
		BaseActivity add = pages[0], provinces = pages[1], cities = pages[2];
		TestSupport.waitUntil(() -> "This region has no lower regions".equals(String.valueOf(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// Closing the no-lower-regions alert ends the pick on the city page, without a district
		// page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		TestSupport.waitUntil(cities::isFinishing);
		// Only two hand-backs here, as no district page was opened.
		returnTo(provinces, cities);
		returnTo(add, provinces);
		assertEquals("Zhoushan", WeShopReceiverAddressAddView.getCityView(form(add)).getText().toString());
		// The earlier district is cleared and is later saved as 0.
		assertEquals("", WeShopReceiverAddressAddView.getDistrictView(form(add)).getText().toString());
		JSONObject stored = save(add);
		assertEquals(330000, stored.getInt("province"));
		assertEquals(330900, stored.getInt("cityId"));
		assertEquals(0, stored.getInt("district"));
	}

	@Test
	public void anEditedAddressBecomesTheDefault() throws Exception {
		seedSecondAddress();
		BaseActivity list = openList();
		TestSupport.waitFor(list, "13800000009").performClick();
		BaseActivity detail = next(list);
		TestSupport.waitFor(detail, "Zhejiang Wenzhou Lucheng 9 Wuma Street");
		TestSupport.waitFor(detail, "Edit").performClick();
		BaseActivity edit = next(detail);
		assertEquals("Lucheng", WeShopReceiverAddressAddView.getDistrictView(form(edit)).getText().toString());
		WeShopReceiverAddressAddView.getNameInput(form(edit)).setText("Mother");
		TestSupport.waitFor(edit, "Default address").performClick();
		TestSupport.waitFor(edit, "Save").performClick();
		TestSupport.waitUntil(edit::isFinishing);
		returnTo(detail, edit);
		returnTo(list, detail);
		TestSupport.waitFor(list, "Mother");
		assertTrue(receiver(3).getBoolean("isDefault"));
		// Only one address is the default: the earlier one lost it.
		assertFalse(receiver(1).getBoolean("isDefault"));
	}

	@Test
	public void anAddressIsDeletedFromItsPage() throws Exception {
		seedSecondAddress();
		BaseActivity list = openList();
		TestSupport.waitFor(list, "13800000009").performClick();
		BaseActivity detail = next(list);
		TestSupport.waitFor(detail, "Delete").performClick();
		TestSupport.waitUntil(detail::isFinishing);
		// Deleting finishes the detail page with the same result code as saving.
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertEquals(null, receiver(3));
		returnTo(list, detail);
		// The list refetches after the result, so the test waits for the deleted row to vanish
		// while the first address remains.
		TestSupport.waitUntil(() -> TestSupport.find(list.getWindow().getDecorView(), "13800000009") == null);
		TestSupport.waitFor(list, "12 Longjing Road");
	}

	@Test
	public void anAddressWithoutNameOrMobileIsRefused() throws Exception {
		int before = server.data.getJSONArray("receivers").length();
		ActionItem item = new ActionItem();
		// An item of type 211 opens the add form directly, without the list.
		item.actionType = 211;
		BaseActivity add = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		// The region ids are set on the form's ReceiverInfo directly, skipping the picker.
		ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(form(add));
		info.province = 330000;
		info.cityId = 330100;
		info.district = 330106;
		WeShopReceiverAddressAddView.getAddressInput(form(add)).setText("7 Hupao Road");
		WeShopReceiverAddressAddView.getMobileInput(form(add)).setText("13900000000");
		WeShopReceiverAddressAddView.getPostCodeInput(form(add)).setText("310013");
		TestSupport.waitFor(add, "Save").performClick();
		// Read at once without waiting, as the refusal toast comes from the click itself.
		assertEquals("Please enter the receiver's name", ShadowToast.getTextOfLatestToast());
		WeShopReceiverAddressAddView.getNameInput(form(add)).setText("Tom");
		WeShopReceiverAddressAddView.getMobileInput(form(add)).setText("");
		TestSupport.waitFor(add, "Save").performClick();
		assertEquals("Please enter the mobile number", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// Neither refusal reached the server: its receivers count is unchanged.
		assertEquals(before, server.data.getJSONArray("receivers").length());
	}

	@Test
	public void aNetworkFailureOfSavingOrDeletingIsShown() throws Exception {
		seedSecondAddress();
		BaseActivity list = openList();
		TestSupport.waitFor(list, "13800000009").performClick();
		BaseActivity detail = next(list);
		TestSupport.waitFor(detail, "Edit").performClick();
		BaseActivity edit = next(detail);
		// Removing the cities data from the stub server makes the save fail; that failure comes as
		// an alert and the edit page stays open.
		server.data.remove("cities");
		TestSupport.waitFor(edit, "Save").performClick();
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Network error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertFalse(edit.isFinishing());
		// With the receivers data removed the delete fails too, but that failure is shown as a
		// toast and the detail page stays.
		server.data.remove("receivers");
		TestSupport.waitFor(detail, "Delete").performClick();
		TestSupport.waitUntil(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(detail.isFinishing());
	}

	@Test
	public void thePickerLoadsWithItsDialogAndShowsEachCitysOwnName() throws Exception {
		JSONArray cities = server.data.getJSONArray("cities");
		for (int i = 1; i <= 20; i++)
			cities.put(new JSONObject().put("id", 331000 + i).put("name", i < 20 ? "Town " + i : "").put("parent", 330000));
		BaseActivity list = openList();
		TestSupport.waitFor(list, "Add an address").performClick();
		BaseActivity add = next(list);
		((View) WeShopReceiverAddressAddView.getProvinceView(form(add)).getParent()).performClick();
		BaseActivity provinces = next(add);
		((View) TestSupport.waitFor(provinces, "Zhejiang").getParent()).performClick();
		WeShopSelectCityView picker = (WeShopSelectCityView) provinces.contentLayout.getChildAt(0);
		// The province picker shows its loading dialog while the towns are fetched and hides it
		// once they arrive.
		assertTrue(WeShopSelectCityView.getLoadingDialog(picker).isShowing());
		BaseActivity towns = next(provinces);
		TestSupport.waitUntil(() -> !WeShopSelectCityView.getLoadingDialog(picker).isShowing());
		ListView rows = (ListView) ((ViewGroup) towns.contentLayout.getChildAt(0)).getChildAt(0);
		// Scrolls a third of a screen at a time, at most 20 steps, until the last row is visible;
		// the empty wait lets the main looper lay out the new rows.
		for (int i = 0; i < 20 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
			rows.scrollListBy(rows.getHeight() / 3);
			TestSupport.waitUntil(() -> true);
		}
		View last = rows.getChildAt(rows.getChildCount() - 1);
		// The last row shows its own empty name, not a name left over from a recycled row.
		assertEquals("", ((TextView) last.findViewById(R.id.city_list_item_name)).getText().toString());
	}

	@Test
	public void aNetworkFailureOfTheRegionPickIsShown() throws Exception {
		BaseActivity list = openList();
		TestSupport.waitFor(list, "Add an address").performClick();
		BaseActivity add = next(list);
		View region = (View) WeShopReceiverAddressAddView.getProvinceView(form(add)).getParent();
		region.performClick();
		BaseActivity provinces = next(add);
		// The cities data is removed after the province page opened, so picking Zhejiang fails.
		server.data.remove("cities");
		((View) TestSupport.waitFor(provinces, "Zhejiang").getParent()).performClick();
		TestSupport.waitUntil(() -> TestSupport.dialog("Error") != null);
		assertEquals("Network error", String.valueOf(shadowOf(TestSupport.dialog("Error")).getMessage()));
		TestSupport.dialog("Error").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Tapping the form's region row again shows the same network error.
		region.performClick();
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "Network error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}
}
