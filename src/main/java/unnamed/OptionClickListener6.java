package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MyApplication;

/**
 * The options menu's "exit" row: closes every screen of the app.
 */
final class OptionClickListener6 implements View.OnClickListener {
	OptionClickListener6(OptionListAdapter adapter) {
	}

	public void onClick(View v) {
		MyApplication.instance.exit();
	}
}
