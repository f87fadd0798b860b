/*
 * Forwards a next-page click to the list view's static loadNextPage helper, using the view given
 * at construction.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListFullView;

public final class CListFullViewNextPageListener implements ClickCallback {
	private CListFullView listView;
	
	public CListFullViewNextPageListener(CListFullView listView){
		this.listView = listView;
	}
	@Override
	public final void onClick() {
		CListFullView.loadNextPage(this.listView);
	}
}
