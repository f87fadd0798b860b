/*
 * Backs a list of mixed rows held in the public items list. Each WeiboListItem becomes a text row
 * that opens its first action. A LoadMoreItem becomes a row that shows the page's progress dialog
 * and runs WeiboDetailLoader on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.view.WeiboDetailPageView;

/**
 * The rows of one of a post's lists: a WeiboListItem shows its writer and text and opens its first
 * action; the LoadMoreItem at the end loads the next page.
 */
public final class WeiboListAdapter extends BaseAdapter {
	public ArrayList<Object> items = new ArrayList<Object>();
	private final WeiboDetailPageView page;

	public WeiboListAdapter(WeiboDetailPageView page) {
		this.page = page;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only if it is a TextView; its text and listener are reset every
		// time because it may have shown the other kind of item.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		row.setPadding(16, 16, 16, 16);
		final Object item = items.get(position);
		if (item instanceof LoadMoreItem) {
			row.setText(((LoadMoreItem) item).text);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					WeiboDetailPageView.getProgressDialog(page).show();
					new Thread(new WeiboDetailLoader(page)).start();
				}
			});
		} else {
			final WeiboListItem listItem = (WeiboListItem) item;
			row.setText(listItem.name + ": " + listItem.content);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Taps on an item with no actions do nothing.
					if (listItem.actions.size() > 0)
						Dialogs.openAction(v.getContext(), listItem.actions.get(0), null);
				}
			});
		}
		return row;
	}
}
