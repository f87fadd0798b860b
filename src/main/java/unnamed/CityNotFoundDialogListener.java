package unnamed;

import android.content.DialogInterface;

/**
 * The button of the city picker's "no lower regions" dialog: closes it.
 */
public final class CityNotFoundDialogListener implements DialogInterface.OnClickListener {
	CityNotFoundDialogListener(CityLoader loader) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
