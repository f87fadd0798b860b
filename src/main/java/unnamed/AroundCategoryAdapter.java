/*
 * Supplies the rows of the around view's category list. Each position maps to one CityItem in the
 * list passed in, and each row is a single TextView showing that item's name. Rows are recycled
 * through an AroundCategoryViewHolder kept in the row view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter
{

    private WeShopAroundView aroundView;
    private ArrayList categories;
    private LayoutInflater inflater;

    public AroundCategoryAdapter(WeShopAroundView view, BaseActivity activity, ArrayList categoryList)
    {
        categories = new ArrayList();
        aroundView = view;
        // The adapter keeps the caller's list object itself, so items the caller adds or removes
        // appear after the next notifyDataSetChanged.
        categories = categoryList;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return categories.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // The cast throws ClassCastException if the list holds anything other than a CityItem.
        return (CityItem)categories.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	AroundCategoryViewHolder categoryViewHolder;
        // A recycled view is reused only when its tag is an AroundCategoryViewHolder. A missing or
        // different tag gets a freshly inflated row, so the later cast of the tag cannot fail.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundCategoryViewHolder))
        {
            convertView = inflater.inflate(hujiang.join.R.layout.around_category_list_item, null);
            categoryViewHolder = new AroundCategoryViewHolder(aroundView);
            categoryViewHolder.nameView = (TextView)convertView.findViewById(hujiang.join.R.id.shop_category);
            convertView.setTag(categoryViewHolder);
        } else
        {
        	categoryViewHolder = (AroundCategoryViewHolder)convertView.getTag();
        }
        CityItem category = (CityItem)categories.get(position);
        // A null entry leaves the row's text untouched, so a reused row keeps the previous
        // category name.
        if (category != null)
            categoryViewHolder.nameView.setText(category.name);
        return convertView;
    }
}
