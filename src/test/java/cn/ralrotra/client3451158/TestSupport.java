package cn.ralrotra.client3451158;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the tests and the app's start share: the server stand-in, waiting, and reading a screen. */
public final class TestSupport {
	/** Starts the server stand-in (once) with fresh state from its data file. */
	public static StubServer server() throws Exception {
		return StubServer.start();
	}

	/** Runs the main looper until the condition holds; background tasks do real HTTP meanwhile. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// The limit is 20 s. Each pass runs the posted main-thread work, then sleeps 20 ms so
		// background threads progress.
		long deadline = System.currentTimeMillis() + 20000;
		while (true) {
			// Background tasks post their results to the main looper, so it must be idled on every
			// pass before the check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("condition not reached in time");
			Thread.sleep(20);
		}
	}

	/** Taps the start screen's row with this title (built by the list's adapter: it may be off screen). */
	public static void tap(main home, String title) throws Exception {
		ListView items = (ListView) home.contentLayout.getChildAt(0);
		// This waits for rows, not just an adapter, because an empty list would tap nothing.
		waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (title.equals(items.getAdapter().getItem(i)))
				items.getAdapter().getView(i, null, items).performClick();
	}

	/** main -> the start item with this title -> the intent that it starts. */
	public static Intent start(String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		tap(home, title);
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent started = shadowOf(home).getNextStartedActivity();
		// the list of starts is one for all activities: a later wait on the page's own start sees only that
		shadowOf(home).clearNextStartedActivities();
		return started;
	}

	/** main -> the start item with this title -> the page that it opens. */
	public static BaseActivity open(String title) throws Exception {
		return Robolectric.buildActivity(BaseActivity.class, start(title)).setup().get();
	}

	/** The shown AlertDialog with this title, or null. */
	public static AlertDialog dialog(String title) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
				return (AlertDialog) dialog;
		return null;
	}

	/** The texts that the visible views under root show, in order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden or gone view is skipped together with everything under it.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/** The shown text under view that starts with text, or null. */
	public static View find(View view, String text) {
		// The match is on a prefix, for texts like "Total: ...". isShown also checks ancestors, so
		// text under a hidden parent is not found.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown())
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Waits until the activity shows text, and gives its view. */
	public static View waitFor(Activity activity, String text) throws Exception {
		waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
		// The view is looked up again, since the condition keeps no result.
		return find(activity.getWindow().getDecorView(), text);
	}

	/** Draws the activity's window into target/screens/NAME.png. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Both sides are at least 1, because createBitmap rejects a zero width or height, as
		// before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
