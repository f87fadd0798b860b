/*
 * Adapter for a grid view's menu: each ActionItem becomes a row with a title and an optional icon,
 * and tapping the title selects that item through ListItemClickListener. Rows are recycled with a
 * holder stored in the view's tag, so every bind sets the title colour, icon, text and listener
 * again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListGridView;

import java.util.ArrayList;

public final class ListTextAdapter extends BaseAdapter
{
  final CListGridView view;
  private ArrayList items;
  private LayoutInflater inflater;

  public ListTextAdapter(CListGridView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE; the inflater comes from
    // the grid view's activity.
    this.inflater = ((LayoutInflater)CListGridView.getActivity(view).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    if (item != null)
    {
      ListTextHolder holder;
      // A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
      // inflated and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (ListTextHolder)convertView.getTag();
      }
      else
      {
        holder = new ListTextHolder(this);
        // With a null parent, the root's XML layout params are not applied, and the list supplies
        // its own when it adds the row.
        convertView = this.inflater.inflate(R.layout.grid_menu_item, null);
        holder.title = ((TextView)convertView.findViewById(R.id.grid_menu_title));
        holder.icon = ((ImageView)convertView.findViewById(R.id.grid_menu_icon));
        convertView.setTag(holder);
      }
      // the selected entry gets its own text colour
      if (CListGridView.getSelectedIndex(this.view) == position)
        holder.title.setTextColor(this.view.getResources().getColor(R.color.grid_menu_selected));
      else
        holder.title.setTextColor(this.view.getResources().getColor(R.color.grid_menu_normal));
      // Icon types 10 and 11 set an image; other types show none, whatever a recycled row had.
      if (item.iconType == 10)
        holder.icon.setImageResource(R.drawable.grid_menu_icon_open);
      else if (item.iconType == 11)
        holder.icon.setImageResource(R.drawable.grid_menu_icon_closed);
      else
        holder.icon.setImageDrawable(null);
      holder.title.setText(item.title);
      // Only the title carries this listener, not the whole row. A new listener on each bind ties
      // a recycled row to its current item.
      holder.title.setOnClickListener(new ListItemClickListener(this, item));
    }
    // A null item returns convertView unchanged, and that is null when no row was offered for
    // recycling.
    return convertView;
  }
}
