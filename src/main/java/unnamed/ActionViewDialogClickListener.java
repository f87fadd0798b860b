/*
 * Maps a choice in a dialog list onto an action view: the first entries open that status's
 * actions, the next entry reruns the refresh task on a new thread behind the progress dialog
 * unless retry is disabled, and the last entry finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ResponseStatus status;
	private CharSequence[] items;
	
	public ActionViewDialogClickListener(ActionView actionView, ResponseStatus status,
			CharSequence[] items) {
		this.actionView = actionView;
		this.status = status;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < status.actions.size()) {
			Dialogs.openAction(ActionView.getActivity(actionView),
					status.actions.get(which), null);
			return;
		}
		// With two actions and four items, index 2 retries and index 3 finishes; with retry
		// disabled and three items, index 2 skips this branch and finishes.
		if ((which == status.actions.size()) && (!status.retryDisabled)) {
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getRefreshTask(actionView)).start();
			return;
		}

		if (which == this.items.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}
}
