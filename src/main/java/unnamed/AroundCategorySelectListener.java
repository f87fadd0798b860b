/*
 * Reacts to a tap in the category popup. It makes the tapped entry the selected category, closes
 * the popup and restarts the shop list from the first page on a background thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundCategorySelectListener
    implements android.widget.AdapterView.OnItemClickListener
{

    private WeShopAroundView aroundView;

    public AroundCategorySelectListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes the view's category list, so that list must be the one the category
        // adapter shows.
        WeShopAroundView.setSelectedCategory(aroundView, (CityItem)WeShopAroundView.getCategories(aroundView).get(position));
        WeShopAroundView.getCategoryPopup().dismiss();
        // The page index and shop list are reset before the load thread starts, so the new
        // category's first page is not appended to the old results.
        WeShopAroundView.setPageIndex(aroundView, 1);
        WeShopAroundView.getShops(aroundView).clear();
        WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
        WeShopAroundView.getCategoryText(aroundView).setText(WeShopAroundView.getSelectedCategory(aroundView).name);
        (new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
    }
}
