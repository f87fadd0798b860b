package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3451158.BaseActivity;

import java.util.List;

/**
 * Base of the paged list adapters: each row is built by the subclass's createItemView. The
 * list's scroll listener is handed in with the page and its items.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	public BaseListAdapter(BaseActivity activity, PageScrollListener scrollListener, List items) {
	}

	/**
	 * convertView is null or a recycled row; the subclass must return a filled row either way.
	 */
	protected abstract View createItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row request is handed to the subclass unchanged.
		return createItemView(position, convertView, parent);
	}
}
