/*
 * A click runs the menu bar's action handler when one is set; with no handler set, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.BaseMenuBar;

final class MenuBarActionClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	
	MenuBarActionClickListener(MenuBarAdapter adapter) {

		this.adapter = adapter;
	}
    @Override
    final public void onClick(View view)
    {
      if (BaseMenuBar.getActionHandler(this.adapter.menuBar) != null)
        BaseMenuBar.getActionHandler(this.adapter.menuBar).performAction();
    }
}
