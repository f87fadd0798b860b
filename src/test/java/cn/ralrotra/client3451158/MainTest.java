/*
 * Checks that main, started against the stub server, fills the list in its first content child
 * once the adapter arrives, and shows the text "Home" in its window.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void mainShowsTheItemsTheServerServes() throws Exception {
		TestSupport.server();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		ListView list = (ListView) activity.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() > 0);
		assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).contains("Home"));
	}
}
