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
    public MapCardLayout(MapCardActivity paramMapCardActivity, Context paramContext)
    {
        super(paramContext);
        inflate(paramContext, R.layout.map_card, this);
        MapCardActivity.setImageView(paramMapCardActivity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setTitleView(paramMapCardActivity, (TextView)findViewById(R.id.map_name));
        MapCardActivity.setAddressView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setDescriptionView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_description));
        MapCardActivity.setPhoneView(paramMapCardActivity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setDialButton(paramMapCardActivity, (RelativeLayout)findViewById(R.id.map_card_dial));
        MapCardActivity.loadCard(paramMapCardActivity);
    }
}
