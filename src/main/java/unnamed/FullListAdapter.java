/*
 * Base adapter for content lists, whose raw items list mixes ContentItem entries with
 * TextSeparator markers. getView checks for a separator first and casts anything else to
 * ContentItem. Every call inflates a new row from layoutId; convertView is never reused.
 * FullGridAdapter uses the static separatorRow and showImage helpers and the package-visible
 * fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListFullView;

/**
 * Rows of a text list: each content item with its picture, title and summary (a tap opens its
 * first action), and a closing TextSeparator row whose tap runs its callback.
 */
public class FullListAdapter extends BaseAdapter {
	public ArrayList items;
	BaseActivity activity;
	int layoutId;

	public FullListAdapter(CListFullView view, Context context, int layoutId, ArrayList items) {
		// The context must be a BaseActivity, because imageLoader and defaultImage are read from
		// it; any other context fails at this cast.
		this.activity = (BaseActivity) context;
		this.layoutId = layoutId;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object entry = items.get(position);
		if (entry instanceof TextSeparator)
			return separatorRow(activity, (TextSeparator) entry);
		final ContentItem item = (ContentItem) entry;
		View row = LayoutInflater.from(activity).inflate(layoutId, null);
		((TextView) row.findViewById(R.id.content_title)).setText(item.title);
		((TextView) row.findViewById(R.id.content_summary)).setText(item.summary);
		showImage(activity, item.image, (ImageView) row.findViewById(R.id.content_image));
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An item without actions ignores taps; only the first action is ever opened.
				if (item.actions.size() > 0)
					Dialogs.openAction(activity, item.actions.get(0), null);
			}
		});
		return row;
	}

	/**
	 * Static so the grid subclass builds the same separator row. The separator's callback must be
	 * set, or the tap fails.
	 */
	static View separatorRow(Context context, final TextSeparator separator) {
		TextView row = new TextView(context);
		row.setText(separator.text);
		row.setPadding(24, 24, 24, 24);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				separator.callback.onClick();
			}
		});
		return row;
	}

	static void showImage(BaseActivity activity, String image, ImageView view) {
		int size = DensityUtils.dpToPx(activity, 64.0F);
		// An empty image name collapses the picture with GONE. Rows are always newly inflated, so
		// visibility never has to be restored. Otherwise a square of 64 dp in pixels is requested
		// and loaded.
		if (image.equals(""))
			view.setVisibility(View.GONE);
		else
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, image, size, size), view,
					activity.defaultImage, size, size, null, 0);
	}
}
