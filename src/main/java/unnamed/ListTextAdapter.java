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

/**
 * Menu list of action items. The row matching the view's selected index is drawn in a distinct
 * colour.
 */
public final class ListTextAdapter extends BaseAdapter
{
  final CListGridView view;
  private ArrayList items;
  private LayoutInflater inflater;

  public ListTextAdapter(CListGridView paramCListGridView, ArrayList paramArrayList)
  {
    this.view = paramCListGridView;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(paramCListGridView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    if (localActionItem != null)
    {
      ListTextHolder localListTextHolder;
      // A recycled row is reused only when it carries a holder tag. Otherwise a new row is
      // inflated and tagged.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localListTextHolder = (ListTextHolder)paramView.getTag();
      }
      else
      {
        localListTextHolder = new ListTextHolder(this);
        paramView = this.inflater.inflate(R.layout.grid_menu_item, null);
        localListTextHolder.title = ((TextView)paramView.findViewById(R.id.grid_menu_title));
        localListTextHolder.icon = ((ImageView)paramView.findViewById(R.id.grid_menu_icon));
        paramView.setTag(localListTextHolder);
      }
      // the selected entry gets its own text colour
      if (CListGridView.getSelectedIndex(this.view) == paramInt)
        localListTextHolder.title.setTextColor(this.view.getResources().getColor(R.color.grid_menu_selected));
      else
        localListTextHolder.title.setTextColor(this.view.getResources().getColor(R.color.grid_menu_normal));
      // Icon types 10 and 11 set an image; other types show none, whatever a recycled row had.
      if (localActionItem.iconType == 10)
        localListTextHolder.icon.setImageResource(R.drawable.grid_menu_icon_open);
      else if (localActionItem.iconType == 11)
        localListTextHolder.icon.setImageResource(R.drawable.grid_menu_icon_closed);
      else
        localListTextHolder.icon.setImageDrawable(null);
      localListTextHolder.title.setText(localActionItem.title);
      // The click goes on the title view, so only the text area reacts.
      localListTextHolder.title.setOnClickListener(new ListItemClickListener(this, localActionItem));
    }
    // For a null item the given convertView is returned unchanged, which can be null.
    return paramView;
  }
}
