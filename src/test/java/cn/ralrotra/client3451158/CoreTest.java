package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
		server.data.getJSONObject("actions").getJSONObject("0").put("actions", items);
		ListView list = startMain();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = shadowOf((main) list.getContext()).getNextStartedActivityForResult().intent;
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(210, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void aRefusedCallShowsTheServersMessage() throws Exception {
		StubServer server = TestSupport.server();
		server.data.getJSONObject("actions").remove("0");
		main activity = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
		assertEquals("No such action.", message.getText().toString());
	}
}
