/*
 * Click listener for a list row that opens the row's action with Dialogs.openAction in the list
 * view's activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.MListView;

final class ListItemActionClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private ListItemData item;
	ListItemActionClickListener(ListItemAdapter adapter,ListItemData item) {
		this.adapter=adapter;
		this.item=item;
	}
	@Override
	public final void onClick(View view) {
		Dialogs.openAction(MListView.getActivity(adapter.listView), item.action,
				null);
	}

}
