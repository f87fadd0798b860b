/*
 * Refresh callback that passes the content view's stored content info to its activity's
 * updateContent, so it redraws from the result of the last load.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class ContentShowInfoAction implements RefreshCallback {

	private ContentShowView contentView;
	
	public ContentShowInfoAction(ContentShowView contentView) {
		this.contentView=contentView;
	}

	@Override
	public final void refresh() {
		contentView.context.updateContent(contentView.contentshowInfo);
	}


}
