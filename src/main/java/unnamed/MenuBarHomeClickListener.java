/*
 * Closes the menu, then brings the main activity to the front from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.main;

final class MenuBarHomeClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	
	
    MenuBarHomeClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }
	
	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
	Intent intent = new Intent(this.adapter.activity, main.class);
        // CLEAR_TOP together with SINGLE_TOP removes activities above an existing main instance
        // and hands that instance the intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.activity.startActivity(intent);
        return;
    }
}
