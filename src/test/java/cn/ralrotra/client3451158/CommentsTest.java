/*
 * Exercises a product's comment list and its evaluation screen in Robolectric against the stub
 * server, logged in with a demo token. setUp opens the tea's comments and waits for the first page
 * of 20 rows. The helpers then read rows from the adapter, scroll a row into view to reach its
 * buttons, and send text through the input and the send button. Tests check both the screen and
 * the server's comments array, and make routes fail by removing keys from the server data before
 * putting them back. Later tests reach into the loading dialog, the picture groups and the live
 * thread count to check that nothing stays behind.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3451158.view.WeShopCommentListView;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;
import stubserver.StubServer;
import unnamed.CommentItem;

/** Issue 14: a product's comments (post, reply, delete) and writing an evaluation. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	private StubServer server;
	/**
	 * openLilysBoard replaces page and list, so the helpers work on whichever page the test has
	 * opened.
	 */
	private BaseActivity page;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		MyApplication.token = "T-demo-1";
		page = TestSupport.open("Green tea comments");
		list = (ListView) page.findViewById(R.id.comment_list);
		// 20 rows is one full first page; the footer is not counted.
		TestSupport.waitUntil(() -> list.getAdapter() != null && rows() == 20);
	}

	@After
	public void tearDown() {
		MyApplication.token = "";
	}

	private int rows() {
		// The adapter counts the footer view, so it is taken off; with one footer, 21 items mean
		// 20 rows.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private CommentItem row(int i) {
		// Positions are list positions; the footer's position comes after the last row.
		return (CommentItem) list.getAdapter().getItem(i);
	}

	/** The row's view as the list shows it (scrolled into view). */
	private View shown(int i) {
		list.setSelection(i);
		// idle runs the layout that the selection posts; the child index is then the position
		// minus the first visible one, so position 19 with first visible 15 is child 4.
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	/** The comments page's loading dialog. */
	private ProgressDialog loading() {
		// Reached through the view's accessor so tests can check that the dialog has been closed.
		return WeShopCommentListView.getProgressDialog((WeShopCommentListView) page.contentLayout.getChildAt(0));
	}

	/** Lily's page -> her board of messages (type 222, one message by demo), as the page to test. */
	private void openLilysBoard() throws Exception {
		BaseActivity lily = TestSupport.open("Lily's page");
		ListView entries = (ListView) lily.findViewById(R.id.center_list);
		// Builds the first entry's view straight from the adapter and clicks it; the board starts
		// without a request code, so getNextStartedActivity picks it up.
		entries.getAdapter().getView(0, null, entries).performClick();
		page = Robolectric.buildActivity(BaseActivity.class, shadowOf(lily).getNextStartedActivity()).setup().get();
		list = (ListView) page.findViewById(R.id.comment_list);
		// Lily's board holds one message.
		TestSupport.waitUntil(() -> list.getAdapter() != null && rows() == 1);
	}

	/** Threads of thread pools of their own (Executors' default names), alive now. */
	private static long poolThreads() {
		// Counts live threads whose names start with "pool-", the names Executors' default thread
		// factory gives; a rise after an action means new pools were left running.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("pool-")).count();
	}

	private JSONObject lastComment() throws Exception {
		JSONArray comments = server.data.getJSONArray("comments");
		// The newest comment is the last element, so posts and evaluations are checked there.
		return comments.getJSONObject(comments.length() - 1);
	}

	private void send(String text) {
		((EditText) page.findViewById(R.id.comment_input)).setText(text);
		// Sends whatever is in the input, so a caller can build on a prefilled text such as a
		// reply handle.
		page.findViewById(R.id.comment_send).performClick();
	}

	@Test
	public void aPostedCommentShowsFirst() throws Exception {
		send("Lovely tea");
		TestSupport.waitUntil(() -> row(0).content.equals("Lovely tea"));
		// The post is stored with author 1 and item 11, shown at the top of the list, and the
		// input is cleared.
		assertEquals(1, lastComment().getInt("authorId"));
		assertEquals(11, lastComment().getInt("itemId"));
		assertEquals("", ((EditText) page.findViewById(R.id.comment_input)).getText().toString());
	}

	@Test
	public void theFirstMessageOnAnEmptyBoardShows() throws Exception {
		server.data.getJSONArray("comments").remove(22); // Lily's board holds no messages
		BaseActivity lily = TestSupport.open("Lily's page");
		ListView entries = (ListView) lily.findViewById(R.id.center_list);
		entries.getAdapter().getView(0, null, entries).performClick();
		page = Robolectric.buildActivity(BaseActivity.class, shadowOf(lily).getNextStartedActivity()).setup().get();
		list = (ListView) page.findViewById(R.id.comment_list);
		// The header count reads 0 before the first post.
		TestSupport.waitFor(page, "lily's messages (0)");
		send("Hello Lily!");
		// An emptied input marks the post as done; the empty board then shows just this one row.
		TestSupport.waitUntil(() -> ((EditText) page.findViewById(R.id.comment_input)).length() == 0);
		assertEquals(1, rows());
		assertEquals("Hello Lily!", row(0).content);
	}

	@Test
	public void aReplyGoesToTheCommentAndItsAuthor() throws Exception {
		// Tapping reply on the first comment prefills the input with its author's handle.
		shown(0).findViewById(R.id.reply_icon).performClick();
		EditText input = (EditText) page.findViewById(R.id.comment_input);
		assertEquals("@lily:", input.getText().toString());
		send(input.getText() + "thanks");
		TestSupport.waitUntil(() -> row(0).content.equals("@lily:thanks"));
		// The reply stores the comment it answers (22) and that comment's author (2).
		assertEquals(22, lastComment().getLong("replyCommentId"));
		assertEquals(2, lastComment().getLong("replyUserId"));
	}

	@Test
	public void deletingOwnCommentRemovesIt() throws Exception {
		// Row 19 is the demo user's own comment; row 0 belongs to someone else, so its delete is
		// hidden.
		assertEquals("Tea note 3: fresh and sweet", row(19).content);
		assertEquals(View.GONE, shown(0).findViewById(R.id.delete_text).getVisibility());
		shown(19).findViewById(R.id.delete_text).performClick();
		TestSupport.waitUntil(() -> {
			// Each poll advances the main looper's clock by 100 ms, so delayed work after the
			// delete can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return rows() == 19;
		});
		for (int i = 0; i < rows(); i++)
			assertFalse(row(i).content.startsWith("Tea note 3:"));
		// The server keeps 22 comments after the delete.
		assertEquals(22, server.data.getJSONArray("comments").length());
	}

	@Test
	public void retryAfterAFailedDeleteLoadsTheListAgain() throws Exception {
		server.data.getJSONArray("comments").remove(2); // "Tea note 3", deleted meanwhile elsewhere
		shown(19).findViewById(R.id.delete_text).performClick();
		// The delete fails because the comment is already gone; the error dialog's negative button
		// then retries by reloading.
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No such comment."
				.equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The reload shows the next comment, Tea note 2, in the freed last row.
		TestSupport.waitUntil(() -> rows() == 20 && row(19).content.equals("Tea note 2: good value"));
	}

	@Test
	public void anEvaluationNeedsTextOrPicturesAndAtMost140Characters() throws Exception {
		page.findViewById(R.id.comment_write).performClick();
		BaseActivity write = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		EditText input = (EditText) write.findViewById(R.id.evaluation_input);
		// An empty evaluation is refused with a toast.
		write.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("Write up to 140 characters or add a picture", ShadowToast.getTextOfLatestToast());
		// 141 letters is one over the limit: the counter reads 140 - 141 = -1 and the submit is
		// refused again.
		input.setText(new String(new char[141]).replace('\0', 'a'));
		write.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("Write up to 140 characters or add a picture", ShadowToast.getTextOfLatestToast());
		assertTrue(UserTest.shows(write, "-1 characters left"));
		input.setText("Nice tea");
		write.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitUntil(write::isFinishing);
		// A sent evaluation finishes with result code 222 and is stored for item 11.
		assertEquals(222, shadowOf(write).getResultCode());
		assertEquals("Nice tea", lastComment().getString("content"));
		assertEquals(11, lastComment().getInt("itemId"));
	}

	@Test
	public void afterAnEvaluationTheReloadedListLoadsMoreAgain() throws Exception {
		// The footer is built from the adapter at position rows(); clicking it loads the rest, two
		// more rows making 22, and then it reads "No more items".
		View footer = list.getAdapter().getView(rows(), null, list);
		footer.performClick();
		TestSupport.waitUntil(() -> rows() == 22 && TestSupport.texts(footer).contains("No more items"));
		page.findViewById(R.id.comment_write).performClick();
		Intent evaluation = shadowOf(page).getNextStartedActivityForResult().intent;
		BaseActivity write = Robolectric.buildActivity(BaseActivity.class, evaluation).setup().get();
		((EditText) write.findViewById(R.id.evaluation_input)).setText("Nice tea");
		write.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitUntil(write::isFinishing);
		// Handing the write screen's result back to the page triggers the reload.
		shadowOf(page).receiveResult(evaluation, shadowOf(write).getResultCode(), null);
		// The reload starts again at a first page of 20, with the new comment first, and resets
		// the footer.
		TestSupport.waitUntil(() -> rows() == 20 && row(0).content.equals("Nice tea") && TestSupport.texts(footer).contains("Load more"));
		footer.performClick();
		// Loading more now gives 23: the 22 earlier comments plus the new one.
		TestSupport.waitUntil(() -> rows() == 23);
	}

	@Test
	public void anEvaluationTakesTwoPicturesFromThePicker() throws Exception {
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		// Two 4×4 PNGs in DCIM give the album picker exactly two pictures to show.
		for (String name : new String[] { "a.png", "b.png" }) {
			FileOutputStream out = new FileOutputStream(new File(dcim, name));
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		page.findViewById(R.id.comment_write).performClick();
		BaseActivity write = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		write.findViewById(R.id.evaluation_add_pics).performClick();
		Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
		BaseActivity album = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.album_grid);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		// Picking both makes the counter read 2/9.
		assertTrue(UserTest.shows(album, "2/9"));
		album.findViewById(R.id.album_ok).performClick();
		// The album returns result code 50000 with the picks, which is passed on to the write
		// screen.
		assertEquals(50000, shadowOf(album).getResultCode());
		// The thread count is taken before the uploads start so it can be compared afterwards.
		long pools = poolThreads();
		shadowOf(write).receiveResult(pick, 50000, shadowOf(album).getResultIntent());
		TestSupport.waitUntil(() -> WeShopEvaluationView.getPicGroups((WeShopEvaluationView) write.contentLayout.getChildAt(0)).size() == 2);
		assertTrue(poolThreads() <= pools); // the uploads leave no thread pool of their own behind
		write.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitUntil(write::isFinishing);
		// Two images are stored, and with no text typed the content is "Shared some pictures".
		assertEquals(2, lastComment().getJSONArray("images").length());
		assertEquals("Shared some pictures", lastComment().getString("content"));
	}

	/** Issue 37 (3): Like without a network opens no loading dialog that stays; with one it counts the like. */
	@Test
	public void likeWithoutANetworkLeavesNoLoadingDialogOpen() throws Exception {
		openLilysBoard();
		ShadowConnectivityManager net = shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo connected = ((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Clearing the active network info makes the device look offline; the connected info is
		// kept so it can be restored.
		net.setActiveNetworkInfo(null);
		shown(0).findViewById(R.id.approve_layout).performClick();
		assertFalse(loading().isShowing());
		net.setActiveNetworkInfo(connected);
		shown(0).findViewById(R.id.approve_layout).performClick();
		// The like is confirmed by a toast, and the dialog is closed again.
		TestSupport.waitUntil(() -> "You like this comment.".equals(ShadowToast.getTextOfLatestToast()) && !loading().isShowing());
		assertEquals("Like 1", ((TextView) shown(0).findViewById(R.id.approve_count)).getText().toString());
	}

	/** Issue 37 (7): a refused "only mine" closes its loading dialog and keeps the list's mode. */
	@Test
	public void aRefusedOwnCommentsFilterClosesItsDialogAndKeepsTheMode() throws Exception {
		// With no token the filter is refused, and its dialog must still close.
		MyApplication.token = "";
		page.findViewById(R.id.comment_filter).performClick();
		TestSupport.waitUntil(() -> !loading().isShowing());
		MyApplication.token = "T-demo-1";
		page.findViewById(R.id.comment_filter).performClick();
		// With the token back, the filter shows only the demo user's one comment.
		TestSupport.waitUntil(() -> rows() == 1 && row(0).content.equals("Tea note 3: fresh and sweet"));
	}

	/** Issue 37 (49): "only mine" with none of one's own says so, closes its dialog and keeps the list, its paging and the mode. */
	@Test
	public void ownCommentsFilterWithNoneSaysSoAndKeepsTheList() throws Exception {
		// Kept so it can be put back later.
		Object own = server.data.getJSONArray("comments").remove(2); // demo's only comment on the tea
		page.findViewById(R.id.comment_filter).performClick();
		TestSupport.waitUntil(() -> "No more comments".equals(ShadowToast.getTextOfLatestToast()) && !loading().isShowing());
		assertEquals(20, rows());
		list.getAdapter().getView(rows(), null, list).performClick(); // the kept list still loads its next page
		// The kept list's next page brings it to 21 rows: the 22 tea comments less the one
		// removed.
		TestSupport.waitUntil(() -> rows() == 21);
		// Put back at the end of the array, so the next filter finds one own comment again.
		server.data.getJSONArray("comments").put(own);
		page.findViewById(R.id.comment_filter).performClick();
		TestSupport.waitUntil(() -> rows() == 1 && row(0).content.equals("Tea note 3: fresh and sweet"));
	}

	/** Issue 37: a reload (the failure dialog's Retry) that fails says so, and its own Retry loads the list. */
	@Test
	public void aReloadThatFailsOffersItsRetry() throws Exception {
		server.data.getJSONArray("comments").remove(2); // "Tea note 3", deleted meanwhile elsewhere
		shown(19).findViewById(R.id.delete_text).performClick();
		// "Hint" is the title of the delete's failure dialog.
		TestSupport.waitUntil(() -> TestSupport.dialog("Hint") != null);
		Object users = server.data.remove("users"); // the list's route fails
		// A Retry while the list route fails shows a new Hint dialog.
		TestSupport.dialog("Hint").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.waitUntil(() -> TestSupport.dialog("Hint") != null);
		server.data.put("users", users);
		// With "users" restored, that dialog's Retry loads the list.
		TestSupport.dialog("Hint").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.waitUntil(() -> rows() == 20 && row(19).content.equals("Tea note 2: good value"));
	}
}
