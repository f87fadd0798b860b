/*
 * A click runs CListGridImgTxtView.reload on the grid view supplied at construction.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListGridImgTxtView;

public final class CListGridImgTxtViewReloadListener implements ClickCallback {
	private CListGridImgTxtView view;
	
	public CListGridImgTxtViewReloadListener(CListGridImgTxtView view) {
		this.view = view;
	}
	@Override
	public final void onClick() {
		CListGridImgTxtView.reload(this.view);
	}
}
