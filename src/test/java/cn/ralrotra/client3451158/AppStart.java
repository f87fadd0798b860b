package cn.ralrotra.client3451158;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): runs the server stand-in, launches main in Robolectric, prints the
 * texts on its screen and writes target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		TestSupport.server();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) activity.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> list.getAdapter() != null);
		// Waits for drawn rows, or for a list known to be empty, so the printout and screenshot
		// show the loaded screen.
		TestSupport.waitUntil(() -> list.getChildCount() > 0 || list.getAdapter().getCount() == 0);
		System.out.println("main shows: " + TestSupport.texts(activity.getWindow().getDecorView()));
		System.out.println("screen written to " + TestSupport.screenshot(activity, "main"));
	}
}
