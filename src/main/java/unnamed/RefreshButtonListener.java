/*
 * Click handler that calls the content view's refresh(). The clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public RefreshButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {		 
		contentView.refresh();
	}
}
