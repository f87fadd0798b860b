/*
 * Binds comment items to list rows for the comment list view, reusing row views through a
 * CommentHolder stored as each row's tag. Each bind sets visibility and text from the item, loads
 * the avatar, and attaches new click listeners for delete, reply, approve and the avatar. Those
 * listeners receive this adapter and read its activity, list view and items fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutImageView;
import cn.ralrotra.client3451158.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

    /**
     * Package-private so the click listeners and tasks can reach the owning view's dialog, handler
     * and input.
     */
    final WeShopCommentListView commentListView;
    BaseActivity activity;
    /**
     * The avatar edge in pixels, 40dp converted for the device, used both for the image request
     * and for the loaded bitmap size.
     */
    private int avatarSize;
    private LayoutInflater inflater;
    /**
     * The same list reference given to the base adapter; count, item lookup and the reply listener
     * all index into it.
     */
    ArrayList items;

    public CommentListAdapter(WeShopCommentListView view, BaseActivity activity,
            PageScrollListener scrollListener, ArrayList comments) {
        super(activity, scrollListener, comments);
        commentListView = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = comments;
        avatarSize = DensityUtils.dpToPx(activity, 40.0f);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // Items are raw objects, so each is cast to CommentItem here.
        CommentItem comment = (CommentItem) items.get(position);
        // A null item or a null avatar URL skips binding and hands back convertView unchanged,
        // which may be null.
        if (comment == null || comment.avatarUrl == null)
            return convertView;

        View view = convertView;
        CommentHolder holder;

        // A recycled view without a tag is treated like no view, so a holder always exists after
        // this branch.
        if (convertView == null || convertView.getTag() == null) {
            view = inflater.inflate(R.layout.comment_list_item, null);

            holder = new CommentHolder(commentListView);
            holder.avatarView = (ImageView) view.findViewById(R.id.avatar_image);
            holder.nameView = (TextView) view.findViewById(R.id.name_text);
            holder.levelIcon = (ImageView) view.findViewById(R.id.level_icon);
            holder.dateView = (TextView) view.findViewById(R.id.date_text);
            holder.contentView = (TextView) view.findViewById(R.id.content_text);
            holder.replyIcon = (ImageView) view.findViewById(R.id.reply_icon);
            holder.deleteView = (TextView) view.findViewById(R.id.delete_text);
            holder.imageView = (LayoutImageView) view.findViewById(R.id.images_row);
            holder.approveCount = (TextView) view.findViewById(R.id.approve_count);
            holder.approveLayout = (LinearLayout) view.findViewById(R.id.approve_layout);

            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }

        // Query type 222 shows the approve control and its count, labelled with replyCount, and
        // hides the reply icon; other types show the reply icon instead.
        if (WeShopCommentListView.getQuery(commentListView).actionType == 222) {
            holder.approveLayout.setVisibility(View.VISIBLE);
            holder.replyIcon.setVisibility(View.GONE);
            holder.approveCount.setText(activity.getResources().getString(R.string.comment_approve)
                    + " " + comment.replyCount);
        } else {
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.approveLayout.setVisibility(View.GONE);
        }

        // The image row is hidden for both a null and an empty image list.
        if (comment.images != null && comment.images.size() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(activity, comment.images);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // An empty avatar URL hides the avatar. nickname, date and content are compared with
        // equals directly, so they are expected to be non-null.
        if (!comment.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);
            // The avatar is requested at avatarSize on both sides, with the activity's default
            // image shown until it loads.
            activity.imageLoader.loadImage(
                    activity,
                    ApiClient.buildImageUrl(activity,
                            comment.avatarUrl, avatarSize, avatarSize),
                    holder.avatarView, activity.defaultImage, avatarSize,
                    avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        if (!comment.nickname.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(comment.nickname);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // vipLevel 0 hides the icon, 1 picks one icon, and any other value picks the other
        // icon.
        if (comment.vipLevel != 0) {
            holder.levelIcon.setVisibility(View.VISIBLE);
            if (comment.vipLevel == 1) {
                holder.levelIcon.setImageResource(R.drawable.vip_level_gold);
            } else {
                holder.levelIcon.setImageResource(R.drawable.vip_level_silver);
            }
        } else {
            holder.levelIcon.setVisibility(View.GONE);
        }
        if (!comment.date.equals("")) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(comment.date);
        } else {
            holder.dateView.setVisibility(View.GONE);
        }
        if (!comment.content.equals("")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(comment.content);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
        if (comment.deletable) {
            holder.deleteView.setVisibility(View.VISIBLE);
            // The delete listener keeps this position for the fade and removal that follow a
            // successful delete.
            holder.deleteView.setOnClickListener(new DeleteClickListener(this,
                    comment, position));
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind, so a recycled row always acts on the comment and
        // position it now shows.
        holder.replyIcon.setOnClickListener(new ReplyClickListener(this,
                comment, position));
        // The approve listener gets the holder so a later success can update this row's count
        // text.
        holder.approveLayout.setOnClickListener(new ApproveClickListener(this,
                comment, holder));
        holder.avatarView.setOnClickListener(new UserProfileClickListener(
                this, comment));

        return view;
    }
}
