/*
 * Holds the views of one comment row, from avatar and name through praise, delete, reply and
 * picture, as package-private fields that other code in the package assigns and reads.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.view.WeShopCommentListView;

/**
 * 评论holder
 */
public final class CommentHolder {
    /**
     * 头像
     */
    ImageView avatarView;
    /**
     * 用户等级
     */
    ImageView levelIcon;
    /**
     * 用户名
     */
    TextView nameView;
    /**
     * 时间
     */
    TextView dateView;
    /**
     * 内容
     */
    TextView contentView;
    /**
     * 赞
     */
    ImageView praiseView;
    /**
     * 删除
     */
    TextView deleteView;
    /**
     * 赞数
     */
    TextView approveCount;
    /**
     * 回复
     */
    ImageView replyIcon;
    /**
     * 图片
     */
    LayoutImageView imageView;
    /**
     * 赞的区域
     */
    LinearLayout approveLayout;

    /**
     * The comment list view argument is neither stored nor used; every field starts null until it
     * is assigned from outside.
     */
    CommentHolder(WeShopCommentListView view) {
    }

}
