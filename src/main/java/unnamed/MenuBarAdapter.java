package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * List adapter for the side menu. Item ids are simply the positions.
 */
public final class MenuBarAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	String sourceKey;
	private LayoutInflater inflater;
	
	public MenuBarAdapter(BaseMenuBar menuBar, Activity context, ArrayList items,
			String sourceKey) {
		super();
		 this.menuBar = menuBar;
		this.activity = context;
		this.items = items;
		this.sourceKey = sourceKey;
		this.inflater = ((LayoutInflater)context.getSystemService
				("layout_inflater"));
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Entries must be ActionItem instances. A null entry returns convertView without binding
		// it.
		ActionItem item = (ActionItem) items.get(position);
		if (item != null) {
			MenuBarViewHolder holder;
			// Reuse a recycled row only when it carries this adapter's holder; otherwise inflate a
			// fresh one.
			if (convertView != null && convertView.getTag() != null && convertView.getTag()
					instanceof MenuBarViewHolder) {
				holder = (MenuBarViewHolder) convertView.getTag();
			} else {
				holder = new MenuBarViewHolder(this);
				convertView = inflater.inflate(2130903111, null);
				holder.icon = ((ImageView)convertView.findViewById(2131362091));
				holder.title = ((TextView)convertView.findViewById(2131361826));
				convertView.setTag(holder);
			}
		
			// Types 100, 101, 102 and 105 are fixed entries with a built-in icon, title and
			// handler.
			if(item.actionType == 100) {
				holder.icon.setBackgroundResource(2130837617);
				holder.title.setText(this.menuBar.getResources().getString(2131165266));
				// The listener is set on every bind because a recycled row may still hold another
				// item's listener.
				convertView.setOnClickListener(new MenuBarHomeClickListener(this));
			} else if(item.actionType == 101) {
				holder.icon.setBackgroundResource(2130837619);
				holder.title.setText(this.menuBar.getResources().getString(2131165242));
				convertView.setOnClickListener(new MenuBarFeedbackClickListener(
                        this));
			} else if(item.actionType == 102) {
				holder.icon.setBackgroundResource(2130837622);
				holder.title.setText(this.menuBar.getResources().getString(2131165241));
				convertView.setOnClickListener(new MenuBarActionClickListener(
                        this));
			} else if(item.actionType == 105) {
				holder.icon.setBackgroundResource(2130837625);
				holder.title.setText(this.menuBar.getResources().getString(2131165342));
				convertView.setOnClickListener(new MenuBarSearchClickListener(
                        this));
			} else {
				// A value of 0 means no built-in icon was matched.
				int resId = 0;
				// pick a built-in icon from the action id and keywords in the title
				try {
					Context context = this.activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String title = item.title;
					if (actionId == 401) {
						resId = 2130837612;
					} else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(2131165239)) != -1) {
						resId = 2130837601;
					} else if (actionId == 500 && title.indexOf(context.getString(2131165324)) != -1) {
						resId = 2130837630;
					} else if (actionId == 500 && title.indexOf(context.getString(2131165240)) != -1) {
						resId = 2130837615;
					} else if (actionId == 800) {
						resId = 2130837613;
					} else if (actionId == 500 && title.indexOf(context.getString(2131165325)) != -1) {
						resId = 2130837624;
					} else if (actionId == 500 && title.indexOf(context.getString(2131165227)) != -1) {
						resId = 2130837623;
					} else if (actionId == 500 && title.indexOf(context.getString(2131165230)) != -1) {
						// Titles with either of these two keywords share one icon before the
						// remaining keyword checks run.
						resId = 2130837616;
					} else if (title.indexOf(context.getString(2131165231)) == -1
							&& title.indexOf(context.getString(2131165232)) == -1) {
						if (title.indexOf(context.getString(2131165233)) != -1) {
							resId = 2130837620;
						} else if (title.indexOf(context.getString(2131165234)) != -1) {
							resId = 2130837632;
						} else if (title.indexOf(context.getString(2131165235)) != -1) {
							resId = 2130837631;
						} else if (actionId == 500) {
							resId = 2130837634;
						} else {
							resId = 0;
						}
					} else {
						resId = 2130837610;
					}
				} catch (Exception e) {
				}
				// Built-in icons win. Otherwise the remote icon is fetched, with a "32x32" size in
				// its URL swapped for "64x64" to suit the 128-pixel target.
				if(resId != 0) {
                    holder.icon.setBackgroundResource(resId);
                } else if(!item.iconUrl.equals("")) {
        			// The rewritten URL is stored back on the item, so later binds reuse it.
        			item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        		}
                if(!item.title.equals("")) {
                    holder.title.setText(item.title);
                }
                convertView.setOnClickListener(new MenuBarItemClickListener(this, item));				
			}
		}
		return convertView;
	}
}
