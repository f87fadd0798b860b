/*
 * On a click, opens the image dialog activity from the action view's activity and passes the
 * clicked block's source id under the "SourceID" extra, so the started activity receives that id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.ImageViewDialogActivity;
import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewImageClickListener implements
		View.OnClickListener {
	private ActionView actionView;
	private ActionBlock item;
	
	public ActionViewImageClickListener(ActionView actionView,
			ActionBlock item) {
		this.actionView = actionView;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
