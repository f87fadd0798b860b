/*
 * Exercises the client's web-based views through Robolectric: module pages and their link
 * handling, the article viewer's history, the inner web view's history filter, post and person
 * pages, the web app with its advert and stop button, the media player, the picture dialog and
 * viewer, and the file list. Pages and lists come from the StubServer's "web" data; tests remove
 * entries to make a load fail, then put them back and tap the first item of the failure dialog to
 * retry. Shown HTML is read from Robolectric's record of the last loadDataWithBaseURL call, or the
 * last loaded URL, and started activities are read from the shadow activity instead of being
 * launched.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client3451158.view.ContentShowView;
import cn.ralrotra.client3451158.view.InnerWebView;
import cn.ralrotra.client3451158.view.ModulePageView;
import cn.ralrotra.client3451158.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.InnerWebViewClient;
import unnamed.ModulePageWebViewClient;
import unnamed.UrlBuilder;

/** Issue 6: module pages, the article viewer, web pages and apps, person and post pages, media. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
	}

	/**
	 * Robolectric keeps only the last loadDataWithBaseURL call; before any load this returns "" so
	 * that waitUntil predicates calling contains stay false instead of throwing.
	 */
	private static String html(WebView view) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	@Test
	public void modulePageShowsItsHtmlAndItsLinksOpenActions() throws Exception {
		BaseActivity page = TestSupport.open("Tea house (module)");
		ModulePageView view = (ModulePageView) page.contentLayout.getChildAt(0);
		WebView web = ModulePageView.getWebView(view);
		TestSupport.waitUntil(() -> html(web).contains("<h1>Tea house</h1>"));
		assertEquals("Tea house", page.titleView.getText().toString());
		// Built directly on the view so its shouldOverrideUrlLoading can be called with chosen
		// links.
		ModulePageWebViewClient client = new ModulePageWebViewClient(view);
		// An ordinary page link returns false, so the WebView loads it itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18451/web/other.html"));
		// A Jump.aspx link is taken over: Type=602&SourceID=a1 starts the article page, carrying
		// an ActionItem with actionType 602 and sourceId "a1".
		assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18451/Jump.aspx?Type=602&SourceID=a1"));
		Intent article = shadowOf(page).getNextStartedActivity();
		assertEquals(602, ((ActionItem) article.getSerializableExtra("ActionItem")).actionType);
		assertEquals("a1", ((ActionItem) article.getSerializableExtra("ActionItem")).sourceId);
		// ActionItems=41 shows action group 41 as a list dialog titled "Spring tea".
		assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18451/Jump.aspx?ActionItems=41"));
		TestSupport.waitUntil(() -> groupsShown() == 1);
		// The half-second pause and the further wait give a second showing of the group the chance
		// to appear before it is counted again, so the final check proves it is shown once.
		Thread.sleep(500);
		TestSupport.waitUntil(() -> true);
		assertEquals(1, groupsShown());
	}

	/** How many lists of action group 41 ("Spring tea") have been shown. */
	private static int groupsShown() {
		int n = 0;
		// Counts by title, so other dialogs shown during the test are not counted.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && "Spring tea".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
				n++;
		return n;
	}

	@Test
	public void nativeModulePageShowsItsItems() throws Exception {
		BaseActivity page = TestSupport.open("Tea menu (module)");
		TestSupport.waitUntil(() -> TestSupport.find(page.getWindow().getDecorView(), "Lily") != null);
		TestSupport.find(page.getWindow().getDecorView(), "Lily").performClick();
		// Tapping the item labelled "Lily" starts a page for action type 606.
		assertEquals(606, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void moduleLoadFailureShowsTheServersMessage() throws Exception {
		// Dropping the "home" entry makes the module/Page request with id=home fail on the server.
		server.data.getJSONObject("web").getJSONObject("modulePages").remove("home");
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 601;
		item.apiPath = "module/Page";
		item.actionParam = "id=home";
		unnamed.Dialogs.openAction(home, item, null);
		// The dialog must carry the server's own message, "No such module page.", rather than a
		// general failure text.
		TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "No such module page.".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
	}

	@Test
	public void articleFollowsLinksWithAHistoryToGoBackAndForward() throws Exception {
		BaseActivity page = TestSupport.open("Tea news (article)");
		ContentShowView view = (ContentShowView) page.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> html(view.webView).contains("The first spring tea"));
		assertEquals("Spring tea is here", page.titleView.getText().toString());
		// "nextpage:" is not a web address; the view's client loads page two and adds it after
		// page one, so both texts are in the HTML afterwards.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "nextpage:");
		TestSupport.waitUntil(() -> html(view.webView).contains("Page two"));
		assertTrue(html(view.webView).contains("The first spring tea"));
		// An ordinary link loads that page into the same view and keeps the article in the back
		// history.
		shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "http://127.0.0.1:18451/web/picking.html");
		TestSupport.waitUntil(() -> html(view.webView).contains("picked by hand"));
		assertEquals(2, view.historyback.size());
		// back returns to the article and forward returns to the linked page, whose title then
		// replaces the article's.
		view.back();
		TestSupport.waitUntil(() -> html(view.webView).contains("The first spring tea"));
		view.forward();
		TestSupport.waitUntil(() -> html(view.webView).contains("picked by hand"));
		assertEquals("Picking tea", page.titleView.getText().toString());
	}

	@Test
	public void articleThatFailsOffersARetryThatLoadsIt() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 602;
		item.sourceId = "later";
		// sourceId "later" has no entry in the server's pages, so the load fails with "No such
		// page.".
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		ContentShowView view = (ContentShowView) page.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> TestSupport.dialog("No such page.") != null);
		server.data.getJSONObject("web").getJSONObject("pages").put("later", new org.json.JSONObject(
				"{\"title\": \"Later\", \"pages\": [\"<p>Here now.</p>\"]}"));
		// The entry is added before Retry, the dialog's first item, so the retried load succeeds.
		shadowOf(TestSupport.dialog("No such page.")).clickOnItem(0);
		TestSupport.waitUntil(() -> html(view.webView).contains("Here now."));
	}

	@Test
	public void webPageKeepsJumpLinksOfTheServerOutOfItsHistory() throws Exception {
		BaseActivity page = TestSupport.open("Tea shop web page");
		InnerWebView web = (InnerWebView) page.contentLayout.getChildAt(0);
		String base = UrlBuilder.getBaseUrl(page, "");
		assertEquals(base + "/web/shop.html", shadowOf(web).getLastLoadedUrl());
		InnerWebViewClient client = (InnerWebViewClient) shadowOf(web).getWebViewClient();
		// Of these three visits, only the Jump.aspx address on the server's own base is left out
		// of the history: the same path on another host is kept, which gives two entries with
		// shop.html first.
		client.doUpdateVisitedHistory(web, base + "/Jump.aspx?Type=602&SourceID=a1", false);
		client.doUpdateVisitedHistory(web, base + "/web/shop.html", false);
		client.doUpdateVisitedHistory(web, "http://other.host/Jump.aspx?x=1", false);
		assertEquals(2, web.historyback.size());
		assertEquals(base + "/web/shop.html", web.historyback.get(0).url);
	}

	@Test
	public void postShowsItsHtmlAndPagesItsLists() throws Exception {
		BaseActivity page = TestSupport.open("Lily's post");
		WeiboDetailPageView view = (WeiboDetailPageView) page.contentLayout.getChildAt(0);
		View root = page.getWindow().getDecorView();
		TestSupport.waitUntil(() -> TestSupport.find(root, "demo: Agreed!") != null && TestSupport.find(root, "More…") != null);
		// the post's text comes by its own load, which may end after the list's
		TestSupport.waitUntil(() -> html((WebView) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).contains("new green tea"));
		// "More…" loads the next page of comments and then disappears, which shows the list had no
		// further pages; "Forwards" switches the list to forwards.
		TestSupport.find(root, "More…").performClick();
		TestSupport.waitUntil(() -> TestSupport.find(root, "demo: Where to buy?") != null);
		assertEquals(null, TestSupport.find(root, "More…"));
		TestSupport.find(root, "Forwards").performClick();
		TestSupport.waitUntil(() -> TestSupport.find(root, "demo: Forwarded to friends.") != null);
	}

	/** Retry on each failure's dialog reloads its own part: the post's text, then its comment list. */
	@Test
	public void postTextAndCommentListThatFailAreEachLoadedByTheirRetry() throws Exception {
		// remove returns the removed value, kept so the test can put the same entry back before
		// retrying.
		Object text = server.data.getJSONObject("web").getJSONObject("pages").remove("post1");
		Object comments = server.data.getJSONObject("web").getJSONObject("lists").remove("post1-1");
		BaseActivity page = TestSupport.open("Lily's post");
		// The post's text is a WebView nested two levels inside the post view.
		WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
		// Both failures must show their dialogs at once, each kept apart so that its Retry reloads
		// only its own part.
		TestSupport.waitUntil(() -> TestSupport.dialog("No such page.") != null && TestSupport.dialog("No such list.") != null);
		server.data.getJSONObject("web").getJSONObject("pages").put("post1", text);
		server.data.getJSONObject("web").getJSONObject("lists").put("post1-1", comments);
		shadowOf(TestSupport.dialog("No such page.")).clickOnItem(0);
		TestSupport.waitUntil(() -> html(web).contains("new green tea"));
		shadowOf(TestSupport.dialog("No such list.")).clickOnItem(0);
		TestSupport.waitFor(page, "demo: Agreed!");
	}

	/** Issue 36 (56): a post's list that cannot be loaded says so, and its Retry loads it. */
	@Test
	public void postListThatCannotBeLoadedSaysSoAndItsRetryLoadsIt() throws Exception {
		Object lists = server.data.getJSONObject("web").remove("lists"); // the list's route fails
		BaseActivity page = TestSupport.open("Lily's post");
		// The dialog is found by the client's own load_failure string, not a server message, since
		// the whole "lists" route fails here.
		String failed = page.getString(R.string.load_failure);
		TestSupport.waitUntil(() -> TestSupport.dialog(failed) != null);
		server.data.getJSONObject("web").put("lists", lists);
		shadowOf(TestSupport.dialog(failed)).clickOnItem(0);
		TestSupport.waitFor(page, "demo: Agreed!");
	}

	@Test
	public void personPageShowsThePersonsHtml() throws Exception {
		BaseActivity page = TestSupport.open("Lily (person page)");
		WebView web = (WebView) ((ViewGroup) page.contentLayout.getChildAt(0)).getChildAt(0);
		TestSupport.waitUntil(() -> html(web).contains("Tea lover from Hangzhou"));
		assertEquals("Lily", page.titleView.getText().toString());
	}

	@Test
	public void webAppLoadsItsAddressBehindItsAdvert() throws Exception {
		// start gives the intent the item would launch without starting it, so the test can check
		// its target and build the activity itself.
		Intent intent = TestSupport.start("Tea web app");
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		HtmlModeActivity app = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		// The web view is created after setup, hence the wait before reading its loaded address.
		TestSupport.waitUntil(() -> app.webView != null);
		assertEquals("http://127.0.0.1:18451/web/app.html", shadowOf(app.webView).getLastLoadedUrl());
		View cover = app.findViewById(R.id.html_cover);
		// Tapping the advert starts the article page for action 602 and hides the cover that lay
		// over the app.
		app.findViewById(R.id.html_adv_image).performClick();
		assertEquals(602, ((ActionItem) shadowOf(app).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
		assertEquals(View.GONE, cover.getVisibility());
	}

	/**
	 * The web app's floating stop button on its first page: a tap asks once whether to leave
	 * (HtmlModeTouchListener, the click then asking nothing more); a click by the keys asks too.
	 */
	@Test
	public void stopButtonAsksOnceWhetherToLeave() throws Exception {
		HtmlModeActivity app = Robolectric.buildActivity(HtmlModeActivity.class, TestSupport.start("Tea web app")).setup().get();
		TestSupport.waitUntil(() -> app.webView != null);
		View stop = app.findViewById(R.id.html_stop);
		// A real down and up pair is sent so that the touch listener sees the tap; the click that
		// follows must not ask a second time, so one question is expected.
		long now = SystemClock.uptimeMillis();
		stop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		stop.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		TestSupport.waitUntil(() -> true);
		assertEquals(1, leaveQuestions());
		// A key press gives a click without the touch listener, which must ask on its own, giving
		// two questions in all.
		stop.requestFocus();
		stop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		stop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(2, leaveQuestions());
	}

	private static int leaveQuestions() {
		int n = 0;
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && "Leave the app?".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
				n++;
		return n;
	}

	@Test
	public void mediaItemPlaysOnceReady() throws Exception {
		Intent intent = TestSupport.start("Tea ceremony video");
		String url = intent.getStringExtra("url");
		assertTrue(url.endsWith("/media/ceremony.mp4"));
		// Robolectric's media player needs media info for a source before it can prepare it; this
		// gives 83000 ms of duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(83000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		TestSupport.waitUntil(() -> MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals("Tea ceremony video", MediaPlayerActivity.getTitleText(player).getText().toString());
		// A tap on the play button while playing pauses it.
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
	}

	@Test
	public void pictureDialogLeadsToTheViewer() throws Exception {
		Intent intent = new Intent().putExtra("SourceID", "tea-42");
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// The close button of the picture dialog opens the viewer for the same SourceID.
		dialog.findViewById(R.id.image_dialog_close).performClick();
		Intent next = shadowOf(dialog).getNextStartedActivity();
		assertEquals("tea-42", next.getStringExtra("SourceID"));
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
		WebView web = (WebView) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The viewer loads the picture's URL built with sizes 0 and 0.
		assertEquals(ApiClient.buildImageUrl(viewer, "tea-42", 0, 0), shadowOf(web).getLastLoadedUrl());
		((View) TestSupport.find(viewer.getWindow().getDecorView(), "Save picture").getParent()).performClick();
		TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast starts with "Picture saved:"; the rest varies, so only the start is checked.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Picture saved:"));
	}

	@Test
	public void fileListWalksDirectoriesAndReturnsTheChosenFile() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "teas");
		dir.mkdirs();
		// An empty menu.txt inside "teas" under Robolectric's external storage gives the list a
		// directory to enter and a file to pick.
		new FileOutputStream(new File(dir, "menu.txt")).close();
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		ListView list = files.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if ("teas/".equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString()))
				list.getAdapter().getView(i, null, list).performClick();
		assertEquals(dir.getPath(), files.titleView.getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is menu.txt; picking it ends with RESULT_OK (-1) and the file's Uri as the result
		// data.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(-1, shadowOf(files).getResultCode());
		assertEquals(Uri.fromFile(new File(dir, "menu.txt")), shadowOf(files).getResultIntent().getData());
	}
}
