/*
 * Each click toggles the menu bar open or closed through its toggle method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	
	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onClick(View v) {
		this.menuBar.toggle();
	}
}
