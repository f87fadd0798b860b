/*
 * Reads the installed version name from the package manager on each tap, and shows it with the app
 * name in a one-button dialog on the adapter's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The options menu's "about" row: shows the app's name and version.
 */
final class OptionAboutClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionAboutClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// Stays empty if the package lookup throws, so the dialog still opens, just without a
		// version.
		String version = "";
		try {
			version = adapter.activity.getPackageManager().getPackageInfo(adapter.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			ApiClient.logError("Options", "no package info", e);
		}
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.option_about)
				.setMessage(adapter.activity.getString(R.string.about_text, adapter.activity.getString(R.string.app_name), version))
				.setPositiveButton(R.string.popup_ok, null).show();
	}
}
