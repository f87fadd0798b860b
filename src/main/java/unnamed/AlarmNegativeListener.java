package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.AlarmAlert;

/**
 * The notification dialog's negative button: closes the dialog screen without opening the item.
 */
public class AlarmNegativeListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;

	public AlarmNegativeListener(AlarmAlert activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Dismissing the dialog alone would leave its otherwise empty screen open.
		activity.finish();
	}
}
