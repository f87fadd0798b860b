package cn.ralrotra.client3451158.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3451158.BaseActivity;
import unnamed.Dialogs;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;

/**
 * One order (page 233, the order id in the activity's pageInfo): its product rows, each with its
 * actions (finish, logistics, dispute), and a summary row. It loads again when a page it opened
 * reports 60235 (order finished or dispute sent).
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ListView listView;
	private OrderDetailData detail;
	private OrderDetailLoadTask loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	/** Builds the list into the page and loads the order. */
	public void init(BaseActivity activity) {
		this.activity = activity;
		listView = new ListView(activity);
		addView(listView, new LayoutParams(-1, -1));
		activity.addResultListener(new OrderDetailResultListener(this));
		new Thread(loadTask).start();
	}

	/** Shows the loaded detail; called by the load task off the UI thread. */
	public void updateViews() {
		uiHandler.post(new Runnable() {
			public void run() {
				listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetailData getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderDetailData detail) {
		page.detail = detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.uiHandler;
	}

	public static void showMessage(WeShopOrderDetailPage page, Activity activity, String message) {
		Dialogs.showMessage(activity, message, null);
	}

	public static OrderDetailLoadTask getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
