/*
 * Adapter for the options list. Each OptionItem gets its label, an icon looked up by a name built
 * from its position, a click listener chosen by its action id, and a touch listener that knows its
 * position. When the activity's shiftIcons flag is set, the icon name skips one number for
 * positions 1 to 5. Every bind also sets the list's border background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    /**
     * Raw list of OptionItem elements; each element is cast when read. The constructor replaces
     * the initial empty list.
     */
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OptionListAdapter(final OptionListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The row id is the item's action id, not its position.
        return ((OptionItem) this.items.get(position)).actionId;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View convertView, ViewGroup parent) {
        OptionItem option = (OptionItem) this.items.get(position);
        // A null element skips all binding and returns convertView as passed, which can be null.
        if (option != null) {
            OptionItemViewHolder holder = null;
            // Any tagged view is cast to OptionItemViewHolder, so only option_item rows should be
            // recycled into this list.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OptionItemViewHolder(this);
                convertView = this.inflater.inflate(R.layout.option_item, null);
                holder.label = (TextView) convertView.findViewById(R.id.option_item_label);
                holder.icon = (ImageView) convertView.findViewById(R.id.option_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (OptionItemViewHolder) convertView.getTag();
            }
            holder.label.setText(option.label);
            // With shiftIcons set, position 0 uses icon_menu0 and positions 1 to 5 use icon_menu2
            // to icon_menu6. For example, position 3 gives icon_menu4, and icon_menu1 is skipped.
            // Positions past 5 get no icon set in this branch.
            if (this.activity.shiftIcons) {
                switch (position) {
                    case 0:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + position));
                        break;
                    case 1:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 2:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 3:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 4:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 5:
                        holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                }
            } else {
                // Without the flag the name follows the position directly; position 3 gives
                // icon_menu3.
                holder.icon.setImageResource(DensityUtils.getResourceId(this.activity, "icon_menu" + position));
            }
            // Action ids 1 to 7 each pick one handler class. Any other id attaches no click
            // listener here.
            switch (option.actionId) {
                case 1:
                    convertView.setOnClickListener(new SettingsButtonListener(this));
                    break;
                case 2:
                    convertView.setOnClickListener(new CheckUpdateListener(this));
                    break;
                case 3:
                    convertView.setOnClickListener(new OptionShareClickListener(this));
                    break;
                case 4:
                    convertView.setOnClickListener(new OptionAboutClickListener(this));
                    break;
                case 5:
                    convertView.setOnClickListener(new AccountRowClickListener(this));
                    break;
                case 6:
                    convertView.setOnClickListener(new OptionExitClickListener(this));
                    break;
                case 7:
                    convertView.setOnClickListener(new LogoutRowClickListener(this));
                    break;
            }
            // A new touch listener is attached on each bind so that it carries this row's current
            // position.
            convertView.setOnTouchListener(new OptionTouchListener(this, position));
            // The list's background is set again on every row bind.
            this.activity.listView.setBackgroundResource(R.drawable.option_list_border);
        }
        return convertView;
    }
}
