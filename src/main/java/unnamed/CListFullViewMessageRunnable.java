/*
 * Runs on the view's handler after a failed load: it applies the returned status to the list view,
 * then replaces the list's adapter with a one-row adapter whose only row shows the status message.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullViewMessageRunnable implements Runnable {
	private CListFullViewLoadRunnable loader;
	private ResponseStatus status;
	private String message;
	
	CListFullViewMessageRunnable(CListFullViewLoadRunnable loader,ResponseStatus status,String message) {
		this.loader = loader;
		this.status = status;
		this.message = message;
		
	}
	@Override
	public final void run() {
	    this.loader.listView.applyStatus(status);
        ArrayList arrayList = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", message);
        arrayList.add(map);
        SimpleListAdapter adapter = new SimpleListAdapter(CListFullView.getContext(this.loader.listView),
        arrayList,
        R.layout.list_message_item,
        new String[] {"text" },
        new int[] { R.id.list_message_text });
        // Swapping the adapter hides any rows shown before, but the view's stored item lists are
        // not touched here.
        CListFullView.getListView(this.loader.listView).setAdapter(adapter);
        return;
	}
}
