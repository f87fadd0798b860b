/*
 * Caches the views of one two-product row: the left and right halves each have a layout, an image
 * box, an image, a title and a price. ShopHomeAdapter uses it to rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ShopRowHolder
{
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	TextView leftTitle;
	ImageView leftImage;
	TextView leftPrice;
	TextView rightTitle;
	ImageView rightImage;
	TextView rightPrice;
	RelativeLayout leftImageBox;
	RelativeLayout rightImageBox;

	ShopRowHolder(WeShopShopHomeView view) {}
}
