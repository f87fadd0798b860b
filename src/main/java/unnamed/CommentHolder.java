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
    ImageView levelView;
    /**
     * 用户名
     */
    TextView nameView;
    /**
     * 时间
     */
    TextView timeView;
    /**
     * 内容
     */
    TextView contentView;
    /**
     * 赞
     */
    ImageView praiseView;
    /**
     * 赞数
     */
    TextView countView;
    /**
     * 回复
     */
    TextView replyView;
    /**
     * 图片
     */
    LayoutImageView picsView;
    /**
     * 图片容器
     */
    LinearLayout picContainer;

    /**
     * Fields are package-private and start null; same-package code assigns them after
     * construction, since the constructor sets nothing.
     */
    CommentHolder(WeShopCommentListView view) {
    }

}
