/*
 * Click handler for the back button that steps the content view back through its history when it
 * holds more than one entry, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public BackButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {
		if (contentView.historyback.size() > 1){
			contentView.back();
			}
		else{
			contentView.context.finish();
			}
	}
}
