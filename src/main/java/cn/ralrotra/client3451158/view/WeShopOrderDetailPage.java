package cn.ralrotra.client3451158.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.OrderDetailActionClickListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondActionClickListener;

/**
 * One order (page 233, the order id in the activity's pageInfo): its product rows, each with its
 * actions (finish, logistics, dispute), and a summary row; below them a button for each of the
 * first two actions on the whole order (e.g. paying). It loads again when a page it opened
 * reports 60235 (order finished, dispute sent or order paid).
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ListView listView;
	private Button firstAction;
	private Button secondAction;
	private OrderDetailData detail;
	/**
	 * One load task for the page, reachable through getLoadTask.
	 */
	private OrderDetailLoadTask loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	/** Builds the list into the page and loads the order. */
	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		// Height 0 with weight 1 lets the list fill the space above the button bar.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		firstAction = new Button(activity);
		// Both buttons stay hidden until a loaded detail has actions for them.
		firstAction.setVisibility(GONE);
		bar.addView(firstAction, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		secondAction = new Button(activity);
		secondAction.setVisibility(GONE);
		bar.addView(secondAction, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Registered before the first load, so a result from a page opened here reaches the
		// listener.
		activity.addResultListener(new OrderDetailResultListener(this));
		// The order is loaded off the UI thread.
		new Thread(loadTask).start();
	}

	/** Shows the loaded detail; called by the load task off the UI thread. */
	public void updateViews() {
		// Posted because the load task calls this off the UI thread.
		uiHandler.post(new Runnable() {
			public void run() {
				listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
				// Visibility is recomputed on each update, so a reload with fewer actions hides a
				// button. Actions after the second get no button.
				firstAction.setVisibility(detail.actions.size() > 0 ? VISIBLE : GONE);
				if (detail.actions.size() > 0) {
					firstAction.setText(detail.actions.get(0).title);
					// The listener is replaced on each update so it holds the current action
					// object.
					firstAction.setOnClickListener(new OrderDetailActionClickListener(WeShopOrderDetailPage.this, detail.actions.get(0)));
				}
				secondAction.setVisibility(detail.actions.size() > 1 ? VISIBLE : GONE);
				if (detail.actions.size() > 1) {
					secondAction.setText(detail.actions.get(1).title);
					secondAction.setOnClickListener(new OrderDetailSecondActionClickListener(WeShopOrderDetailPage.this, detail.actions.get(1)));
				}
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
		new AlertDialog.Builder(activity).setTitle(R.string.hint).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
	}

	public static OrderDetailLoadTask getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
