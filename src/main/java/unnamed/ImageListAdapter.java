/*
 * Supplies list rows for the image viewer from a list of ActionItem objects, one row per item,
 * using the position as the id. getView reuses a recycled row when its tag holds an ItemHolder.
 * Otherwise it inflates a new row and keeps the row's icon and label views in a holder. The item's
 * action type picks the icon, label and click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.ImageViewerActivity;
import cn.ralrotra.client3451158.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
    public final int getCount() {
        return items.size();
    }
    public final Object getItem(int position) {
        return items.get(position);
    }
    public final long getItemId(int position) {
        return position;
    }
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View view = convertView;
        // The instanceof check stops rows tagged with other objects from being cast; such rows are
        // replaced by a freshly inflated one.
        if (view!=null && view.getTag()!=null &&
        		view.getTag() instanceof ItemHolder) {
            holder = (ItemHolder)view.getTag();
        } else {
            holder = new ItemHolder(this);
            view = inflater.inflate(R.layout.item, null);
            holder.icon = (ImageView)view.findViewById(R.id.item_icon);
            holder.label = (TextView)view.findViewById(R.id.item_label);
            view.setTag(holder);
        }
        ActionItem item = (ActionItem)items.get(position);
        // Any other type leaves a reused row with its former icon, label and listener, and leaves
        // a new row with the layout defaults.
        switch (item.actionType) {
        	case 100:
        		holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.action_main));
        		holder.label.setText(activity.getResources().getString(R.string.act_main));
        		// For these two types, a new listener replaces whatever the row had from its
        		// earlier use.
        		view.setOnClickListener(new OpenMainClickListener(this));
        		break;
        	case 105:
        		holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.thumb_image));
        		holder.label.setText(activity.getResources().getString(R.string.act_load_image));
        		view.setOnClickListener(new LoadImageClickListener(this));
        		break;
        }
        return view;
    }
}
