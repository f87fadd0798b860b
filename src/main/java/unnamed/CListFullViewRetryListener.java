/*
 * A retry click runs the same loadNextPage call as the next-page listener, on the stored list
 * view.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListFullView;

public final class CListFullViewRetryListener implements
		ClickCallback {
	private CListFullView listView;
	
	public CListFullViewRetryListener(CListFullView listView){
		this.listView = listView;
	}
	@Override
	public final void onClick() {
		CListFullView.loadNextPage(this.listView);
	}
}
