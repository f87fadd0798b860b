/*
 * Shows a first page of feed entries passed into init, then fetches later pages on a background
 * thread and applies them on the UI thread through the handler. The adapter and show() share one
 * items list, so each page is appended to it and the adapter is told to refresh. The page counter
 * moves forward only after a fetch succeeds.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.XListView;
import unnamed.ApiClient;
import unnamed.DynamicListResult;
import unnamed.FriendDynamicAdapter;

/**
 * The friends' feed (page 225): what the users one follows did, 20 a page, the next page loaded
 * at the end of the list.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private XListView listView;
	/**
	 * The same list object is handed to the adapter, so appending here and notifying is how rows
	 * are added.
	 */
	private ArrayList<DynamicListResult.Dynamic> items = new ArrayList<DynamicListResult.Dynamic>();
	private FriendDynamicAdapter adapter;
	/**
	 * Number of the last page shown; the result given to init counts as page 1.
	 */
	private int page = 1;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, DynamicListResult result) {
		this.activity = activity;
		inflate(activity, R.layout.friend_dynamic, this);
		listView = (XListView) findViewById(R.id.dynamic_list);
		adapter = new FriendDynamicAdapter(activity, this, items);
		listView.setAdapter(adapter);
		listView.setLoadMoreTask(new Runnable() {
			public void run() {
				// After page 1 this asks for page 2; page becomes 2 only on success, so a failed
				// load asks for 2 again next time.
				loadPage(page + 1);
			}
		});
		show(result);
	}

	private void show(DynamicListResult result) {
		items.addAll(result.items);
		// No next page marks the list as on its last page.
		listView.lastPage = !result.hasNext;
		listView.stopLoadMore();
		adapter.notifyDataSetChanged();
	}

	private void loadPage(final int next) {
		new Thread() {
			public void run() {
				try {
					final DynamicListResult result = ApiClient.getFriendDynamics(activity, next, 20);
					// The list, adapter and page counter are only touched on the handler's thread.
					handler.post(new Runnable() {
						public void run() {
							if (result.status.success) {
								page = next;
								show(result);
							} else {
								// On a failed status, page and items stay unchanged and only the
								// load-more state ends.
								listView.stopLoadMore();
							}
						}
					});
				} catch (Exception e) {
					// Nothing is posted after an exception, so neither page nor the list changes.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
