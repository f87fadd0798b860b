/*
 * Displays one ReceiverInfo as stacked texts followed by edit and delete buttons. The button
 * listeners read the view's state through the static accessors. The view registers itself with the
 * activity as a result listener and reacts to just one request and result pair.
 */
package cn.ralrotra.client3451158.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActivityResultListener;
import unnamed.AddressDeleteClickListener;
import unnamed.AddressDetailModifyClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address (page 200004, "ReceiverInfo"): its fields, with buttons to edit it (page
 * 213) and to delete it. An edit's result 10001 is passed on to the list, which reloads.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		// The extra is required, because its fields are read immediately to build the rows.
		receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		activity.setTitleText(activity.getString(R.string.address_detail_title));
		loadingDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
		// Name and mobile share one row with two spaces between them, the same format the account
		// page uses for its receiver.
		text(receiverInfo.name + "  " + receiverInfo.mobile);
		text(receiverInfo.fullAddress);
		text(receiverInfo.postCode);
		// The default label is added only for the default address.
		if (receiverInfo.isDefault)
			text(activity.getString(R.string.address_default));
		Button edit = new Button(activity);
		edit.setText(R.string.address_edit);
		edit.setOnClickListener(new AddressDetailModifyClickListener(this));
		addView(edit);
		Button delete = new Button(activity);
		delete.setText(R.string.address_delete);
		delete.setOnClickListener(new AddressDeleteClickListener(this));
		addView(delete);
		activity.addResultListener(this);
	}

	/**
	 * Each call appends a row below the previous one, in call order.
	 */
	private void text(String value) {
		TextView text = new TextView(activity);
		text.setText(value);
		text.setPadding(0, 8, 0, 8);
		addView(text);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code or result code is ignored by this page.
		if (requestCode == 60234 && resultCode == 10001) {
			// Forwarding the same code and data lets a caller that checks for 10001, as the list
			// page does, see the edit.
			activity.setResult(10001, data);
			activity.finish();
		}
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}
}
