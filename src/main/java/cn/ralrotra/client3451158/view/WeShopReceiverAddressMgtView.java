/*
 * Keeps the address list in receiverList, which getReceiverList exposes. The adapter is attached
 * only after a list exists, either from the extra or from the first successful fetch. reload calls
 * ApiClient.getReceiverInfo on a new thread and posts the outcome to the handler. That callback
 * dismisses the loading dialog and then shows an error or swaps in the new list and notifies the
 * adapter. The add page is started with request code 60234, the same code onActivityResult filters
 * on.
 */
package cn.ralrotra.client3451158.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverInfoResult;

/**
 * The user's receiver addresses (page 210): a row's name picks the address (result 10002), its
 * phone opens the address (page 200004); a button adds one (page 211). The list comes in the
 * "ReceiverInfo" extra, or is fetched when the page opens without it, and is fetched again after
 * an address was added, edited or deleted.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * Null until a list arrives from the extra or from reload.
	 */
	private ReceiverInfoResult receiverList;
	private ReceiverAddressAdapter adapter;
	private ListView listView;

	public WeShopReceiverAddressMgtView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		activity.setTitleText(activity.getString(R.string.address_list_title));
		loadingDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		Button add = new Button(activity);
		add.setText(R.string.address_add_title);
		add.setOnClickListener(this);
		addView(add);
		listView = new ListView(activity);
		// The list fills the space below the add button.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		receiverList = (ReceiverInfoResult) intent.getSerializableExtra("ReceiverInfo");
		adapter = new ReceiverAddressAdapter(this, activity);
		// Without the extra the adapter stays detached until reload's success branch attaches it.
		if (receiverList != null)
			listView.setAdapter(adapter);
		else
			reload();
		activity.addResultListener(this);
	}

	/** Opens the add page. */
	@Override
	public void onClick(View v) {
		// The same activity class is started again, and the page it shows is chosen by the
		// ActionItem type, here 211.
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("IsModify", false);
		// True when no list is loaded yet or the list is empty; the add page then pre-checks
		// "default".
		intent.putExtra("IsFirst", receiverList == null || receiverList.receivers.isEmpty());
		ActionItem item = new ActionItem();
		item.actionType = 211;
		intent.putExtra("ActionItem", item);
		// Request code 60234 is what onActivityResult checks for.
		activity.startActivityForResult(intent, 60234);
	}

	/** 10001 (edited) and 10003 (added or deleted) change the list. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 10002 (an address picked) does not trigger a reload here.
		if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003))
			reload();
	}

	private void reload() {
		loadingDialog.show();
		// The network call runs off the thread that owns the views.
		new Thread() {
			public void run() {
				ReceiverInfoResult result = null;
				try {
					// Any exception leaves result null, which the posted code reports as a load
					// failure.
					result = ApiClient.getReceiverInfo(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ReceiverInfoResult loaded = result;
				// The handler was created with the view, so the Runnable runs on the thread that
				// built the views.
				handler.post(new Runnable() {
					public void run() {
						loadingDialog.dismiss();
						if (loaded == null) {
							Dialogs.showMessage(activity, activity.getString(R.string.load_failure), null);
						} else if (!loaded.status.success) {
							// A failed status shows its own message and passes the status on to
							// Dialogs.
							Dialogs.showMessage(activity, loaded.status.message, loaded.status);
						} else {
							receiverList = loaded;
							// The adapter is attached only on the first success; later loads just
							// notify it.
							if (listView.getAdapter() == null)
								listView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}.start();
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfoResult getReceiverList(WeShopReceiverAddressMgtView view) {
		return view.receiverList;
	}
}
