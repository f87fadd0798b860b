/*
 * Checks server-fed content screens in Robolectric. Lists, grids and a picture grid fetch further
 * pages when scrolled or when their footer is tapped; a menu row reused without an icon must show
 * none; the shake view opens an item's action; and a form is built from the server's field
 * description. Each screen is opened by title through TestSupport.open and reached through its
 * view's static accessors. The form helpers chain: form waits for the fields, field finds one by
 * name, and refused submits with the name empty so the refusal dialog stays open.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3451158.component.XListView;
import cn.ralrotra.client3451158.view.ActionView;
import cn.ralrotra.client3451158.view.CListFullView;
import cn.ralrotra.client3451158.view.CListGridView;
import cn.ralrotra.client3451158.view.CShakeView;
import cn.ralrotra.client3451158.view.MListView;
import stubserver.StubServer;
import unnamed.ContentItem;
import unnamed.FieldItem;
import unnamed.TextSeparator;

/** Issue 7: content lists and grids that page to their end, the server-described form, shake. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// Dropping formSubmissions lets a test check that no submission key was created.
		server.data.remove("formSubmissions");
	}

	private static boolean shows(Activity activity, String text) {
		// True when any view in the activity's window shows this text.
		return TestSupport.find(activity.getWindow().getDecorView(), text) != null;
	}

	@Test
	public void fullListPagesForwardToTheLastPage() throws Exception {
		BaseActivity page = TestSupport.open("News in full");
		CListFullView view = (CListFullView) page.contentLayout.getChildAt(0);
		ListView list = CListFullView.getListView(view);
		// The first page is 10 items followed by a separator at position 10.
		TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
		assertTrue(list.getAdapter().getItem(10) instanceof TextSeparator);
		// Scrolling to the separator fetches the next page; here that adds one item, titled News
		// 12.
		list.setSelection(10);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("News 12", ((ContentItem) list.getAdapter().getItem(11)).title);
	}

	@Test
	public void listPagesWhenScrolledToItsEnd() throws Exception {
		BaseActivity page = TestSupport.open("News");
		// The list is the second child of the content layout; scrolling to position 10 loads more,
		// taking the count from 11 to 13.
		ListView list = (ListView) ((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(1);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() == 11);
		list.setSelection(10);
		TestSupport.waitUntil(() -> list.getAdapter().getCount() == 13);
		assertTrue(shows(page, "News 12"));
	}

	@Test
	public void galleryPagesToItsLastPage() throws Exception {
		BaseActivity page = TestSupport.open("News gallery");
		GridView grid = (GridView) page.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> grid.getAdapter().getCount() == 10);
		// Selecting the tenth cell reaches the end of the first page, and the grid grows to 12.
		grid.setSelection(9);
		TestSupport.waitUntil(() -> grid.getAdapter().getCount() == 12);
	}

	@Test
	public void rowListLoadsTwentyAPageAndThenTheLast() throws Exception {
		BaseActivity page = TestSupport.open("Products");
		XListView list = MListView.getListView((MListView) page.contentLayout.getChildAt(0));
		// 21 items are 20 rows plus the footer.
		TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
		list.setSelection(20);
		TestSupport.waitUntil(() -> shows(page, "Load more"));
		View footer = TestSupport.find(page.getWindow().getDecorView(), "Load more");
		// The "Load more" text sits inside the footer, so the loop climbs to the first ancestor
		// that has a click listener.
		while (!footer.hasOnClickListeners())
			footer = (View) footer.getParent();
		footer.performClick();
		// The last page adds 5 items, making 26, sets lastPage and turns the footer into "No more
		// items".
		TestSupport.waitUntil(() -> list.getAdapter().getCount() == 26);
		assertTrue(list.lastPage);
		TestSupport.waitUntil(() -> shows(page, "No more items"));
	}

	@Test
	public void pictureGridNarrowsToAnAlbumAndPagesItsItems() throws Exception {
		BaseActivity page = TestSupport.open("Photo albums");
		CListGridView view = (CListGridView) page.contentLayout.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		// Three albums; clicking the first narrows the grid to its pictures.
		TestSupport.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		grid.getAdapter().getView(0, null, grid).performClick();
		// the album's first page (9) fits on the screen, so its second follows at once
		TestSupport.waitUntil(() -> CListGridView.getContentItems(view).size() == 11);
		assertEquals("City 11", CListGridView.getContentItems(view).get(10).title);
	}

	@Test
	public void aMenuRowWithoutAnIconShowsNoneInAReusedRow() throws Exception {
		BaseActivity page = TestSupport.open("Photo albums");
		View towns = TestSupport.waitFor(page, "Towns");
		while (!(towns instanceof ListView))
			towns = (View) towns.getParent();
		ListView menu = (ListView) towns;
		// Row 0's view is passed as convertView for row 2, so row 2 has to clear any icon left
		// over from row 0.
		View row = menu.getAdapter().getView(2, menu.getAdapter().getView(0, null, menu), menu);
		// The icon view is looked up by its numeric id and must hold no drawable.
		assertNull(((ImageView) row.findViewById(2131362017)).getDrawable());
	}

	@Test
	public void shakeBringsAnItemThatOpensItsAction() throws Exception {
		BaseActivity page = TestSupport.open("Shake");
		CShakeView view = (CShakeView) page.contentLayout.getChildAt(0);
		// An accelerometer reading of 30 on the x axis is fed straight to the view's listener as a
		// shake.
		SensorEvent shake = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 30, 0, 0 }).build();
		CShakeView.getShakeSensor(view).onSensorChanged(shake);
		TestSupport.waitUntil(() -> CShakeView.getCurrentItem(view) != null);
		// The picked item's title is found on screen and its row's parent takes the click, which
		// starts an activity carrying ApiFormShowList.
		View row = TestSupport.find(view, CShakeView.getCurrentItem(view).title);
		((View) row.getParent()).performClick();
		TestSupport.waitUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.hasExtra("ApiFormShowList"));
	}

	private static ActionView form() throws Exception {
		BaseActivity page = TestSupport.open("Feedback");
		ActionView view = (ActionView) page.contentLayout.getChildAt(0);
		// Fields exist only once the form's description has loaded.
		TestSupport.waitUntil(() -> ActionView.isLoaded(view));
		return view;
	}

	private static FieldItem field(ActionView view, String name) {
		// Returns the first field whose block name matches, or null.
		for (FieldItem field : ActionView.getFieldItems(view))
			if (field.block.name.equals(name))
				return field;
		return null;
	}

	/** The form submitted with its required name empty, and its refusal shown. */
	private static ActionView refused() throws Exception {
		ActionView view = form();
		((EditText) field(view, "message").widget).setText("Great service");
		TestSupport.find(view, "Submit").performClick();
		TestSupport.waitUntil(() -> TestSupport.dialog("Please fill in: Your name") != null);
		return view;
	}

	@Test
	public void formRefusesAnEmptyRequiredField() throws Exception {
		ActionView view = refused();
		// A refused form sends nothing and keeps its page open.
		assertFalse(server.data.has("formSubmissions"));
		assertFalse(ActionView.getActivity(view).isFinishing());
	}

	@Test
	public void formRetrySendsTheFieldsAsTheyAreNow() throws Exception {
		ActionView view = refused();
		((EditText) field(view, "name").widget).setText("Demo");
		shadowOf(TestSupport.dialog("Please fill in: Your name")).clickOnItem(0);
		TestSupport.waitUntil(() -> "Thank you, we have received it.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Demo", server.data.getJSONArray("formSubmissions").getJSONObject(0).getJSONObject("values").get("name"));
	}

	/** Native graphics: the form decodes the chosen picture from its file for its thumbnail. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void formUploadsItsChosenFileAndSendsItsId() throws Exception {
		// The upload runs with this token; it is cleared once the form has been received.
		MyApplication.token = "T-demo-1";
		ActionView view = form();
		BaseActivity page = ActionView.getActivity(view);
		File picture = new File(Environment.getExternalStorageDirectory(), "tea.png");
		// A 4×4 PNG written to external storage is what the file chooser lists.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
		TestSupport.find(view, "Choose file").performClick();
		// The chooser intent is opened as FileListActivity, the file is tapped, and its result is
		// returned to the form.
		Intent chooser = shadowOf(page).getNextStartedActivity();
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, chooser).setup().get();
		TestSupport.waitFor(files, "tea.png").performClick();
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		((EditText) field(view, "name").widget).setText("Demo");
		((EditText) field(view, "message").widget).setText("Great service");
		TestSupport.find(view, "Submit").performClick();
		TestSupport.waitUntil(() -> "Thank you, we have received it.".equals(ShadowToast.getTextOfLatestToast()));
		MyApplication.token = "";
		JSONObject values = server.data.getJSONArray("formSubmissions").getJSONObject(0).getJSONObject("values");
		JSONArray uploads = server.data.getJSONArray("uploads");
		JSONObject upload = uploads.getJSONObject(uploads.length() - 1);
		// The stored upload keeps the file's name and byte size, and the form's file value is that
		// upload's id.
		assertEquals("tea.png " + picture.length() + " " + upload.get("id"),
				upload.get("name") + " " + upload.get("size") + " " + values.get("file"));
	}

	@Test
	public void formSubmitsItsFieldsWithTheCatalogChoice() throws Exception {
		ActionView view = form();
		Spinner province = (Spinner) field(view, "province").widget;
		Spinner city = (Spinner) field(view, "city").widget;
		// Province 1 has one city; the city spinner is refilled after the choice.
		province.setSelection(1);
		TestSupport.waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1);
		((EditText) field(view, "name").widget).setText("Demo");
		((EditText) field(view, "message").widget).setText("Great service");
		// The three taps leave one topic chosen, sent as "2," with its trailing comma.
		TestSupport.find(view, "Service").performClick();
		TestSupport.find(view, "Goods").performClick();
		TestSupport.find(view, "Service").performClick();
		TestSupport.find(view, "Submit").performClick();
		TestSupport.waitUntil(() -> "Thank you, we have received it.".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject values = server.data.getJSONArray("formSubmissions").getJSONObject(0).getJSONObject("values");
		// The values keep the fields in form order, with province and city given as their codes.
		assertEquals("{\"name\":\"Demo\",\"province\":\"zj\",\"city\":\"hz\",\"topics\":\"2,\",\"message\":\"Great service\"}",
				values.toString());
		// A received form closes its page.
		assertTrue(ActionView.getActivity(view).isFinishing());
	}

	/** A province whose value holds an "&", picked while the server is still busy: the screen goes on, the cities follow. */
	@Test
	public void aProvinceChoiceLoadsItsCitiesOffTheScreensThread() throws Exception {
		ActionView view = form();
		Spinner province = (Spinner) field(view, "province").widget;
		Spinner city = (Spinner) field(view, "city").widget;
		// The first province lists two cities.
		TestSupport.waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);
		// The choice and the main looper's idle run while this test holds the server's monitor;
		// idle must return without the cities, which arrive only after the block ends.
		synchronized (server) {
			province.setSelection(2);
			shadowOf(Looper.getMainLooper()).idle();
		}
		TestSupport.waitUntil(() -> city.getAdapter().getCount() == 1);
		// Province 2, whose value holds an "&", has the single city Hong Kong.
		assertEquals("Hong Kong", city.getAdapter().getItem(0));
	}

	@Test
	public void typingPastTheMessagesLimitKeepsTheCursorAtTheEnd() throws Exception {
		EditText message = (EditText) field(form(), "message").widget;
		// At the 140-character limit, typing a 141st character keeps the length at 140 and the
		// cursor at 140.
		message.setText("a".repeat(140));
		message.setSelection(140);
		message.getText().insert(140, "b");
		assertEquals(140, message.length());
		assertEquals(140, message.getSelectionStart());
	}
}
