/*
 * Feeds a menu bar's list of ActionItem rows. Each row reuses a tagged view holder or inflates a
 * new one, then gets an icon, a title and a click listener. Four action types get fixed icons,
 * titles and listeners. Every other item picks a built-in icon from its ids and title keywords,
 * else loads its icon URL, and opens through MenuBarItemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
	/**
	 * activity is package-visible so that listeners built here, such as MenuBarHomeClickListener,
	 * can start activities from it.
	 */
	Activity activity;
	private ArrayList items;
	String sourceKey;
	private LayoutInflater inflater;
	
	public MenuBarAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items,
			String sourceKey) {
		super();
		 this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.sourceKey = sourceKey;
		this.inflater = ((LayoutInflater)activity.getSystemService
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
		ActionItem item = (ActionItem) items.get(position);
		if (item != null) {
			MenuBarViewHolder holder;
			// A recycled row is reused only when its tag is a MenuBarViewHolder; otherwise a fresh
			// row is inflated without a parent and tagged with its new holder.
			if (convertView != null && convertView.getTag() != null && convertView.getTag()
					instanceof MenuBarViewHolder) {
				holder = (MenuBarViewHolder) convertView.getTag();
			} else {
				holder = new MenuBarViewHolder(this);
				convertView = inflater.inflate(R.layout.menu_row, null);
				holder.icon = ((ImageView)convertView.findViewById(R.id.menu_icon));
				holder.title = ((TextView)convertView.findViewById(R.id.name_text));
				convertView.setTag(holder);
			}
		
			// Types 100, 101, 102 and 105 use fixed drawables and string resources, so the item's
			// own title and icon URL are not shown for them.
			if(item.actionType == 100) {
				holder.icon.setBackgroundResource(R.drawable.menu_home);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_home));
				convertView.setOnClickListener(new MenuBarHomeClickListener(this));
			} else if(item.actionType == 101) {
				holder.icon.setBackgroundResource(R.drawable.menu_feedback);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_feedback));
				convertView.setOnClickListener(new MenuBarFeedbackClickListener(
                        this));
			} else if(item.actionType == 102) {
				holder.icon.setBackgroundResource(R.drawable.menu_action);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_action));
				convertView.setOnClickListener(new MenuBarActionClickListener(
                        this));
			} else if(item.actionType == 105) {
				holder.icon.setBackgroundResource(R.drawable.menu_search);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_search));
				convertView.setOnClickListener(new MenuBarSearchClickListener(
                        this));
			} else {
				int resId = 0;
				// pick a built-in icon from the action id and keywords in the title
				try {
					Context context = this.activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String title = item.title;
					// Checks run in order and the first match wins: action id 401 beats any
					// keyword, and within action id 500 photo is tried before video, product, shop
					// and activity. A title with the member or login keyword gets the member icon
					// unless an earlier check matched.
					if (actionId == 401) {
						resId = R.drawable.menu_icon_401;
					} else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_keyword_news)) != -1) {
						resId = R.drawable.menu_icon_news;
					} else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_photo)) != -1) {
						resId = R.drawable.menu_icon_photo;
					} else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_video)) != -1) {
						resId = R.drawable.menu_icon_video;
					} else if (actionId == 800) {
						resId = R.drawable.menu_icon_800;
					} else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_product)) != -1) {
						resId = R.drawable.menu_icon_product;
					} else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_shop)) != -1) {
						resId = R.drawable.menu_icon_shop;
					} else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_activity)) != -1) {
						resId = R.drawable.menu_icon_activity;
					} else if (title.indexOf(context.getString(R.string.menu_keyword_member)) == -1
							&& title.indexOf(context.getString(R.string.menu_keyword_login)) == -1) {
						// Only titles without the member or login keyword reach these checks. For
						// example, action id 500 with none of the keywords gets the 500 icon, and
						// any other id with none of them gets 0.
						if (title.indexOf(context.getString(R.string.menu_keyword_map)) != -1) {
							resId = R.drawable.menu_icon_map;
						} else if (title.indexOf(context.getString(R.string.menu_keyword_contact)) != -1) {
							resId = R.drawable.menu_icon_contact;
						} else if (title.indexOf(context.getString(R.string.menu_keyword_about)) != -1) {
							resId = R.drawable.menu_icon_about;
						} else if (actionId == 500) {
							resId = R.drawable.menu_icon_500;
						} else {
							resId = 0;
						}
					} else {
						resId = R.drawable.menu_icon_member;
					}
				} catch (Exception e) {
				}
				// An exception during matching leaves resId at 0, because every assignment follows
				// its check, so the row falls back to the icon URL.
				if(resId != 0) {
                    holder.icon.setBackgroundResource(resId);
                } else if(!item.iconUrl.equals("")) {
        			// The URL is rewritten on the item itself, so later calls find no "32x32" left
        			// and the replace changes nothing; the image is requested at 128 by 128.
        			item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        		}
                // An empty title leaves the row's current text, which on a recycled row is the
                // previous item's text.
                if(!item.title.equals("")) {
                    holder.title.setText(item.title);
                }
                convertView.setOnClickListener(new MenuBarItemClickListener(this, item));				
			}
		}
		return convertView;
	}
}
