/*
 * Holds the name TextView of one category row, so a recycled row needs no findViewById.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundCategoryViewHolder
{

    public AroundCategoryViewHolder(WeShopAroundView view)
    {
    }

    TextView nameView;
}
