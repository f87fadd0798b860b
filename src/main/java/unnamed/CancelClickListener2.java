package unnamed;

import android.content.DialogInterface;

/**
 * OK of a page's alert in an embedded web view: closes it.
 */
final class CancelClickListener2 implements DialogInterface.OnClickListener {
	CancelClickListener2(FileChooserChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
