/*
 * View holder for a personal-center list row, with package-visible slots for the row's layouts,
 * images and text widgets. The inflating code fills the slots, and the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder {
	LinearLayout root;
	LinearLayout bottom;
	ImageView icon;
	ImageView arrow;
	TextView title;
	TextView subtitle;
	TextView count;
	TextView badge;

	PersonalCenterItemHolder(WeShopPersonalCenterView view)
	{
	}
}
