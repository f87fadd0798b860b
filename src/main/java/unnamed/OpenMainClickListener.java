/*
 * Returns to the main activity on click. CLEAR_TOP removes the activities above an existing main
 * instance, and SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	OpenMainClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
