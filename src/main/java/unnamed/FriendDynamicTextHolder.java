/*
 * Caches the child views of a text-only friend-dynamic row. It holds name, time, content, title
 * and count text, left and right layouts, a round avatar and an icon. The constructor ignores its
 * parent view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder {
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView titleView;
	TextView countView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	RoundImageView avatar;
	ImageView icon;
	
	FriendDynamicTextHolder(WeShopFriendDynamicView parent) {
	}
}
