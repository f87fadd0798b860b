/*
 * Click handler that moves the content view forward in its history through forward(). The clicked
 * view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public ForwardButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {		 
		contentView.forward();
	}
}
