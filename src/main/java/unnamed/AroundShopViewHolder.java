/*
 * Holds the logo, name, address, hours and distance views of one shop row. They are found once
 * when the row is inflated, so AroundShopAdapter can rebind a recycled row without lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class AroundShopViewHolder
{

    public AroundShopViewHolder(WeShopAroundView view)
    {
    }

    RoundImageView logoView;
    TextView nameView;
    TextView addressView;
    TextView hoursView;
    TextView distanceView;
}
