/*
 * Opens the detail of a tapped shop. It builds an ActionItem with action type 281 and starts a
 * ShopDetailLoadTask with the id of the shop at the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    private WeShopAroundView aroundView;

    public AroundItemClickListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    	// The position indexes the view's shop list, so it must match the rows the shop adapter
    	// shows.
    	ActionItem action = new ActionItem();
        action.actionType = 281;
        (new ShopDetailLoadTask(WeShopAroundView.getActivity(aroundView), action, 1, ((ShopInfo)WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null)).execute();
    }
}
