/*
 * Caches the child views of one comment row. CommentAdapter fills the fields when it inflates the
 * row and stores the holder as the row's tag. The constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.component.LayoutImageView;

final class CommentViewHolder {
	LayoutImageView images;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView replyIcon;
	TextView deleteView;
	
	CommentViewHolder(CommentAdapter adapter) {
	}
	
	ImageView avatar;
	ImageView vipIcon;
}
