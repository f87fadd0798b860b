package cn.ralrotra.client3451158;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options menu: notification settings, account management (unless "HideAccount"), update
 * check, sharing, about and exit, plus the shop logout when opened from the shop's user page
 * ("isFromUserInfo"). The row's actionId picks what a tap does (see OptionListAdapter).
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	/** Set when the account row is hidden, so that the rows after it keep their icons. */
	public boolean shiftIcons;
	public boolean isFromUserInfo;
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setTitleText(getString(R.string.options_title));
		contentLayout.addView(new OptionListView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static void populate(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 1));
		if (!activity.shiftIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_share), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_exit), 6));
		if (activity.isFromUserInfo)
			items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
