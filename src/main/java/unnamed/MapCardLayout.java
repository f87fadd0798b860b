/*
 * Builds the map card screen. It inflates its layout, hands the image, name, address, description,
 * phone and dial views to MapCardActivity through its static setters, and then calls loadCard.
 * MapCardUpdateTask fills these views through the matching getters, so they must be registered
 * before it runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.MapCardActivity;
import cn.ralrotra.client3451158.R;

public final class MapCardLayout extends LinearLayout
{
    public MapCardLayout(MapCardActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.map_name));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.map_card_description));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(R.id.map_card_dial));
        MapCardActivity.loadCard(activity);
    }
}
