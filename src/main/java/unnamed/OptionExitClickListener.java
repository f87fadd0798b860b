package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyApplication;

/**
 * The options menu's "exit" row: closes every screen of the app.
 */
final class OptionExitClickListener implements View.OnClickListener {
	OptionExitClickListener(OptionListAdapter adapter) {
	}

	public void onClick(View v) {
		// The adapter is not kept; exit goes through the application instance.
		MyApplication.instance.exit();
	}
}
