/*
 * Builds the address form in code and passes its state to separate listener classes through static
 * accessors: the region row goes to CityListClickListener, save goes to AddressSaveClickListener,
 * returned results go to CityPickResultListener, and error dialogs go to
 * AddressAddDialogClickListener. The mode is fixed once, in the constructor. Edit mode prefills
 * every field from the passed ReceiverInfo, and add mode starts from a new empty one. The region
 * texts and cityList are only changed afterwards through the setters and getters that those
 * listeners call.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.AddressAddDialogClickListener;
import unnamed.AddressSaveClickListener;
import unnamed.CityListClickListener;
import unnamed.CityPickResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * Adds a receiver address (page 211) or edits one (page 213, "IsModify" with "ReceiverInfo"):
 * the region is picked level by level in the city picker, the other fields are typed; save checks
 * them and sends the address.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * The only field that is reachable without a static accessor; it is created in the
	 * constructor.
	 */
	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Raw list with no element type. It stays null until setCityList stores one, so getCityList
	 * can return null.
	 */
	private ArrayList cityList;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressInput;
	private EditText nameInput;
	private EditText mobileInput;
	private EditText postCodeInput;
	private CheckBox defaultBox;

	public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		// A missing extra means add mode.
		modify = intent.getBooleanExtra("IsModify", false);
		// Edit mode needs the ReceiverInfo extra, because its fields are read without a null check
		// further down.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		activity.setTitleText(activity.getString(modify ? R.string.address_edit_title : R.string.address_add_title));
		loadingDialog = LoadingDialog.create(activity);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
		LinearLayout region = new LinearLayout(activity);
		// The whole row is one click target, so a tap on any of the three region texts reaches the
		// same listener.
		region.setOnClickListener(new CityListClickListener(this));
		addView(region);
		// Call order puts the texts left to right as province, city, district.
		provinceView = regionText(region);
		cityView = regionText(region);
		districtView = regionText(region);
		// Only the first text gets the hint, so an empty row shows a single prompt.
		provinceView.setHint(R.string.address_pick_region);
		// input() adds each EditText to this layout as it is created, so these four calls fix the
		// on-screen order: street, name, mobile, postcode.
		addressInput = input(R.string.address_street_hint, InputType.TYPE_CLASS_TEXT);
		nameInput = input(R.string.address_name_hint, InputType.TYPE_CLASS_TEXT);
		mobileInput = input(R.string.address_mobile_hint, InputType.TYPE_CLASS_PHONE);
		postCodeInput = input(R.string.address_postcode_hint, InputType.TYPE_CLASS_NUMBER);
		defaultBox = new CheckBox(activity);
		defaultBox.setText(R.string.address_default);
		// Checked if the address is already the default or the caller passes IsFirst. The list
		// page sends IsFirst when it has no addresses, so a first address starts out as the
		// default.
		defaultBox.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		addView(defaultBox);
		Button save = new Button(activity);
		save.setText(R.string.address_save);
		save.setOnClickListener(new AddressSaveClickListener(this));
		addView(save);
		if (modify) {
			// fullAddress is "province city district address" (see AddressSaveClickListener).
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			// The limit of 4 keeps spaces inside the street part, so "A B C No 5 Road" gives A, B,
			// C and "No 5 Road". With fewer than four parts the region texts stay empty, but the
			// other fields are still filled.
			if (parts.length == 4) {
				provinceView.setText(parts[0]);
				cityView.setText(parts[1]);
				districtView.setText(parts[2]);
			}
			// The street field takes receiverInfo.address, not parts[3].
			addressInput.setText(receiverInfo.address);
			nameInput.setText(receiverInfo.name);
			mobileInput.setText(receiverInfo.mobile);
			postCodeInput.setText(receiverInfo.postCode);
		}
		// Registered after every view exists, so any result delivered later can find the region
		// texts.
		activity.addResultListener(new CityPickResultListener(this));
	}

	/**
	 * Adds a text to the row and returns it. The 24 px right padding spaces the three names apart.
	 */
	private TextView regionText(LinearLayout row) {
		TextView text = new TextView(activity);
		text.setPadding(0, 12, 24, 12);
		row.addView(text);
		return text;
	}

	/**
	 * hint is a string resource id and type an InputType class; for example, TYPE_CLASS_PHONE
	 * brings up a phone keypad.
	 */
	private EditText input(int hint, int type) {
		EditText input = new EditText(activity);
		input.setHint(hint);
		input.setInputType(type);
		addView(input);
		return input;
	}

	/**
	 * Each static accessor takes the view as an argument, giving outside classes reach into its
	 * private fields.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	/**
	 * Reads the checkbox live, so the result reflects the user's last toggle rather than
	 * receiverInfo.isDefault.
	 */
	public static boolean getIsDefault(WeShopReceiverAddressAddView view) {
		return view.defaultBox.isChecked();
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return view.addressInput;
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return view.nameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return view.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return view.postCodeInput;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList cityList) {
		view.cityList = cityList;
	}

	/**
	 * The dialog is built on the passed activity, and its OK listener receives this view.
	 */
	public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new AddressAddDialogClickListener(view)).show();
	}
}
