package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListFullView;

/**
 * Rows of a picture list: each picture with its title, and a closing LoadingSeparator row while
 * more pages are to come (or a TextSeparator row after a failure).
 */
public class FullGridAdapter extends FullListAdapter {
	public FullGridAdapter(CListFullView view, Context context, int layoutId, ArrayList items) {
		super(view, context, layoutId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object entry = items.get(position);
		if (entry instanceof TextSeparator)
			return separatorRow(activity, (TextSeparator) entry);
		// The loading row has no click listener; it only marks that more pages are coming.
		if (entry instanceof LoadingSeparator) {
			TextView row = new TextView(activity);
			row.setText(R.string.loading);
			row.setPadding(24, 24, 24, 24);
			return row;
		}
		ImageItem item = (ImageItem) entry;
		// A new row is inflated on every call and convertView is ignored, so no row state carries
		// over. The grid hides the summary.
		View row = LayoutInflater.from(activity).inflate(layoutId, null);
		((TextView) row.findViewById(R.id.content_title)).setText(item.title);
		row.findViewById(R.id.content_summary).setVisibility(View.GONE);
		showImage(activity, item.image, (ImageView) row.findViewById(R.id.content_image));
		return row;
	}
}
