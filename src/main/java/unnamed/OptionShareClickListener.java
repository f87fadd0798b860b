package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.ShareActivity;

/**
 * The options menu's "share this app" row: opens the share screen with the app's name.
 */
final class OptionShareClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionShareClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ShareActivity.class);
		// The extra key "Title" is case-sensitive; the app's name goes under it for the share
		// screen.
		intent.putExtra("Title", adapter.activity.getString(R.string.app_name));
		adapter.activity.startActivity(intent);
	}
}
