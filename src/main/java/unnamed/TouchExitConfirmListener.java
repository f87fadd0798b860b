/*
 * Handles Yes in the exit dialog. It sets RESULT_OK on the HTML-mode activity, asks the
 * application to exit, and then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.MyApplication;

final class TouchExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener parent;
	TouchExitConfirmListener(HtmlModeTouchListener parent) {
		this.parent = parent;
	}
	public final void onClick(DialogInterface dialog, int which) {
		parent.outer.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
