/*
 * Forwards a refresh callback to CListFullView.refreshView for the list view passed in at
 * construction.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListFullView;

public final class CListFullViewRefreshListener implements RefreshCallback {
	private CListFullView listView;
	
	public CListFullViewRefreshListener(CListFullView listView){
		this.listView = listView;
	}
	@Override
	public final void refresh() {
		CListFullView.refreshView(this.listView);
	}
}
