package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class SearchBoxClickListener
    implements android.view.View.OnClickListener
{

    private WeShopAroundView aroundView;

    public SearchBoxClickListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    /**
     * Gets the box ready for typing: shows the cursor, removes the hint and hides the icon.
     */
    @Override
    public final void onClick(View view)
    {
    	WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
    	WeShopAroundView.getSearchInput(aroundView).setHint(null);
    	WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
    }
}
