/*
 * On a refresh, passes the grid view's current item list to its grid adapter through setItems,
 * without changing the list itself.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListGridImgTxtView;

public final class CListGridImgTxtViewRefreshListener implements RefreshCallback {
	private CListGridImgTxtView view;
	
	public CListGridImgTxtViewRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}
	
	@Override
	public final void refresh() {
		CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
	}
}
