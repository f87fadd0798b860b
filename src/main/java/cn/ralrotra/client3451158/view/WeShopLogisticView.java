package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * The logistics of an order (page 244): carrier, waybill and tracking lines of one package, with
 * a tab for each package when the order was sent in several.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private LoadingDialog loadingDialog;
	private LinearLayout tabs;
	private TextView infoText;
	private TextView tracesText;
	private List items;
	private int selectedIndex;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	/** Builds the page and fetches the logistics that the item's actionParam names. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		// These are raw pixels, not dp.
		setPadding(16, 16, 16, 16);
		tabs = new LinearLayout(activity);
		addView(tabs);
		infoText = new TextView(activity);
		addView(infoText);
		tracesText = new TextView(activity);
		addView(tracesText);
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		// The first fetch goes through the same listener the tabs use, with a one-item list
		// holding the item itself. showLogistics relies on that single item to recognise the first
		// result.
		ArrayList first = new ArrayList();
		first.add(item);
		new LogisticItemClickListener(this, first, item).onClick(this);
	}

	/** Shows the items as tabs (only when there are several), the selected one marked. */
	public void updateItems(List items, int index) {
		this.items = items;
		tabs.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem tab = (ActionItem) items.get(i);
			// If no item is marked selected, selectedIndex keeps its earlier value (0 at first).
			if (tab.selected)
				selectedIndex = i;
			// With a single item no tab is drawn, but the selected index is still recorded.
			if (items.size() < 2)
				continue;
			TextView text = new TextView(activity);
			text.setText(tab.title);
			text.setPadding(12, 8, 12, 8);
			text.setBackgroundResource(tab.selected ? R.drawable.order_action_primary : R.drawable.order_action_secondary);
			text.setOnClickListener(new LogisticItemClickListener(this, items, tab));
			tabs.addView(text);
		}
	}

	/** Shows a fetched result; the first one also brings the order's packages as tabs. */
	public void showLogistics(LogisticResult result) {
		if (!result.status.success) {
			// On failure the previous carrier and trace text stay on screen.
			Dialogs.showMessage(activity, result.status.message, result.status);
			return;
		}
		infoText.setText(activity.getString(R.string.logistic_number, result.company, result.number));
		tracesText.setText(TextUtils.join("\n", result.traces));
		// This only runs while items is still the one-item list from init. For example, one item
		// and three packages give three tabs with the first one marked. Once items has become the
		// package list, later results skip this.
		if (items.size() == 1 && result.packages.size() > 1) {
			result.packages.get(0).selected = true;
			updateItems(result.packages, 0);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	public static int getSelectedIndex(WeShopLogisticView view) {
		return view.selectedIndex;
	}
}
