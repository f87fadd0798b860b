/*
 * Reads a level, the chain of regions picked so far and a CityListResult from the intent, then
 * lists result.cities through CityListAdapter. CitySelectResultListener is registered with the
 * activity for later results. Both classes reach the page state through the static getters.
 */
package cn.ralrotra.client3451158.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (page 200005; level 0 provinces, 1 cities, 2 districts): the
 * regions chosen so far ("preCity") head the rows of "cityListInfo"; picking a district returns
 * the chain with 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private LoadingDialog loadingDialog;
	private ArrayList preCities;

	public WeShopSelectCityView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		activity.setTitleText(activity.getString(R.string.address_pick_region));
		// A missing extra means level 0.
		level = intent.getIntExtra("level", 0);
		ArrayList chain = intent.getParcelableArrayListExtra("preCity");
		// At the top level no chain is passed, so an empty list is used and getPreCities never
		// returns null.
		preCities = chain == null ? new ArrayList() : chain;
		loadingDialog = LoadingDialog.create(activity);
		// The extra is required, because result.cities is read immediately.
		CityListResult result = (CityListResult) intent.getSerializableExtra("cityListInfo");
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, result.cities));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.addResultListener(new CitySelectResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
