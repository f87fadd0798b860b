package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
        paramView = this.inflater.inflate(2130903089, null);
        localListTextHolder.title = ((TextView)paramView.findViewById(2131361877));
        localListTextHolder.icon = ((ImageView)paramView.findViewById(2131362017));
        paramView.setTag(localListTextHolder);
      }
      // the selected entry gets its own text colour
      if (CListGridView.getSelectedIndex(this.view) == paramInt)
        localListTextHolder.title.setTextColor(this.view.getResources().getColor(2131230820));
      else
        localListTextHolder.title.setTextColor(this.view.getResources().getColor(2131230819));
      // Icon types 10 and 11 set an image; other types show none, whatever a recycled row had.
      if (localActionItem.iconType == 10)
        localListTextHolder.icon.setImageResource(2130837515);
      else if (localActionItem.iconType == 11)
        localListTextHolder.icon.setImageResource(2130837514);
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
