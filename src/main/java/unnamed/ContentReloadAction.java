/*
 * Click callback that reloads the current page in the content view's web view and touches no other
 * state.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class ContentReloadAction implements ClickCallback {

	private ContentShowView contentView;	
	
	public ContentReloadAction(ContentShowView contentView) {
		this.contentView=contentView;
	}

	@Override
	public final void onClick() {
		contentView.webView.reload();
	}

}
