/*
 * Caches the child views of a friend-dynamic row that has an image strip. It holds name, time,
 * content and title text, left and right layouts, a round avatar and an icon. The caller fills the
 * fields, and the constructor ignores its parent view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopFriendDynamicView;

public final class FriendDynamicImageHolder {
	LayoutImageView images;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView titleView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	RoundImageView avatar;
	ImageView icon;
	
	FriendDynamicImageHolder(WeShopFriendDynamicView parent) {
	}
}
