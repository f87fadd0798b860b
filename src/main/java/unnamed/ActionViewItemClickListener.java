package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ApiResult row;
	
	public ActionViewItemClickListener(ActionView actionView,
			ApiResult row) {
		this.actionView = actionView;
		this.row = row;
	}
	
	/**
	 * Always opens the first action, so row.actions must hold at least one item or get(0)
	 * throws.
	 */
	@Override
	public final void onClick(View v) {
            ActionView.openItem(actionView, ActionView.getActivity(actionView),
            		row.actions.get(0),
            		ActionView.getPageState(actionView).position);
	}
}
