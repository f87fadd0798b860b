package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.AlarmAlert;

/**
 * The notification dialog's positive button: opens the pushed item as the action its type code and
 * id name, then closes the dialog screen.
 */
public class AlarmPositiveListener implements DialogInterface.OnClickListener {
	private AlarmAlert activity;
	private NotificationInfo info;

	public AlarmPositiveListener(AlarmAlert activity, NotificationInfo info) {
		this.activity = activity;
		this.info = info;
	}

	public void onClick(DialogInterface dialog, int which) {
		// A push carries only these four values; every other field keeps the ActionItem defaults.
		ActionItem item = new ActionItem();
		item.zid = info.scId;
		item.actionType = info.zhuiType;
		item.actionId = info.zhuiId;
		item.title = info.newContent;
		Dialogs.openAction(activity, item, null);
		// Finishing after openAction keeps the dialog screen from staying beneath the page just
		// opened.
		activity.finish();
	}
}
