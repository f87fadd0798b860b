/*
 * View holder for the personal-center user header, with package-visible slots for its text, image
 * and layout widgets that the inflating code fills in. The view passed to the constructor is not
 * stored, so the holder keeps no reference back to the page.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class PersonalCenterUserHolder {
	RoundImageView avatar;
	TextView name;
	TextView phone;
	TextView level;
	TextView points;
	LinearLayout container;
	View divider;
	ImageView icon;
	LayoutImageView banner;

	PersonalCenterUserHolder(WeShopPersonalCenterView view)
	{
	}
}
