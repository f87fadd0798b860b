package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3451158.R;

/**
 * The "loading" dialog that the load tasks show while a page is fetched.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		// The user can close it with the back key.
		dialog.setCancelable(true);
		return dialog;
	}

	@Override
	public void dismiss() {
		// Dismissing twice, or before it was shown, does nothing, so load tasks may dismiss it
		// without checking.
		if (isShowing())
			super.dismiss();
	}
}
