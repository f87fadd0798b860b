package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopSelectCityView;

/**
 * The button of the city picker's "no lower regions" dialog: closes it and ends the pick with that
 * region, returning the chain with 10000 as a pick at the last level does.
 */
public final class CityNotFoundDialogListener implements DialogInterface.OnClickListener {
	private final CityLoader loader;

	CityNotFoundDialogListener(CityLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		WeShopSelectCityView view = loader.parent.adapter.view;
		// The tapped region is appended, so the returned chain ends with the region that has no
		// lower levels.
		WeShopSelectCityView.getPreCities(view).add(loader.parent.adapter.cities.get(loader.parent.position));
		WeShopSelectCityView.getActivity(view).setResult(10000,
			new Intent().putParcelableArrayListExtra("preCity", WeShopSelectCityView.getPreCities(view)));
		// finish() comes after setResult, so the caller receives the chain.
		WeShopSelectCityView.getActivity(view).finish();
	}
}
