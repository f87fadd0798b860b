package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Shows category names from the same list the view holds.
 */
public final class AroundCategoryAdapter extends BaseAdapter
{

    private WeShopAroundView aroundView;
    private ArrayList categories;
    private LayoutInflater inflater;

    public AroundCategoryAdapter(WeShopAroundView weshoparoundview, BaseActivity baseactivity, ArrayList arraylist)
    {
        categories = new ArrayList();
        aroundView = weshoparoundview;
        // This replaces the empty list above with the caller's list itself; no copy is made.
        categories = arraylist;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return categories.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return (CityItem)categories.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	AroundCategoryViewHolder categoryViewHolder;
        // A view is reused only if its tag is a category holder.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof AroundCategoryViewHolder))
        {
            view = inflater.inflate(hujiang.join.R.layout.around_category_list_item, null);
            categoryViewHolder = new AroundCategoryViewHolder(aroundView);
            categoryViewHolder.nameView = (TextView)view.findViewById(hujiang.join.R.id.shop_category);
            view.setTag(categoryViewHolder);
        } else
        {
        	categoryViewHolder = (AroundCategoryViewHolder)view.getTag();
        }
        CityItem cityitem = (CityItem)categories.get(i);
        // A null entry leaves whatever text the reused row already had.
        if (cityitem != null)
            categoryViewHolder.nameView.setText(cityitem.name);
        return view;
    }
}
