package unnamed;

import android.content.DialogInterface;

/**
 * The button of the city picker's error dialog: closes it, the level stays open.
 */
public final class CityErrorDialogListener implements DialogInterface.OnClickListener {
	CityErrorDialogListener(CityLoader loader) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No result is set and nothing finishes, so the user can pick again.
		dialog.dismiss();
	}
}
