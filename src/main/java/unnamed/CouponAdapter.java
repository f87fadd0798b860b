package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.MyCouponActivity;
import cn.ralrotra.client3451158.R;

import java.util.ArrayList;

/**
 * List adapter for coupon rows. The layout depends on type and state. Types 1 and 3 with state 0
 * use mycoupon_item, and type 2 with state 0 uses mycoupon_item_simple. Any other state of those
 * types uses mycoupon_item_full. Other types get no binding.
 */
public final class CouponAdapter extends BaseAdapter {
    final MyCouponActivity activity;
    /**
     * Raw list of CouponItem. getView casts each entry, so any other element type throws
     * ClassCastException. The caller's list is kept, not copied, so its changes show after
     * notifyDataSetChanged.
     */
    private ArrayList coupons;
    private Context context;
    private LayoutInflater inflater;

    public CouponAdapter(final MyCouponActivity activity2, Context ctx, ArrayList items) {
        this.activity = activity2;
        this.coupons = items;
        this.context = ctx;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.coupons.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.coupons.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        SimpleCouponViewHolder holder;
        CouponItem coupon = (CouponItem) this.coupons.get(position);
        switch (coupon.type) {
            case 1:
            case 3:
                if (coupon.state == 0) {
                    CouponViewHolder holder2 = null;
                    // Rows of different layouts share the recycler. A view is reused only when its
                    // tag is the holder class this layout needs; otherwise a fresh row is
                    // inflated.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder)) {
                        holder2 = new CouponViewHolder(this.activity);
                        convertView = this.inflater.inflate(R.layout.mycoupon_item, null);
                        holder2.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                        holder2.title = (TextView) convertView.findViewById(R.id.title);
                        holder2.price = (TextView) convertView.findViewById(R.id.price);
                        holder2.discount = (TextView) convertView.findViewById(R.id.state);
                        holder2.validity = (TextView) convertView.findViewById(R.id.validity);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (CouponViewHolder) convertView.getTag();
                    }
                    holder2.title.setText(coupon.title);
                    if (coupon.price != null) {
                        holder2.price.setText(coupon.price.format());
                    }
                    if (coupon.discount != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE. Both branches set it because a
                        // recycled row may carry the other state.
                        holder2.discount.setVisibility(0);
                        holder2.discount.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_discount), coupon.discount.value));
                    } else {
                        holder2.discount.setVisibility(8);
                    }
                    // Dashes become dots, so a start of yyyy-MM-dd shows as yyyy.MM.dd. Both dates
                    // must be non-null whenever hasPeriod is set.
                    if (coupon.hasPeriod) {
                        holder2.validity.setText(String.valueOf(this.context.getResources().getString(R.string.coupon_validity)) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        holder2.validity.setText(String.valueOf(this.context.getResources().getString(R.string.coupon_validity)) + this.context.getResources().getString(R.string.coupon_no_validity));
                    }
                    // Types 1 and 3 share this layout and differ only in the icon.
                    if (coupon.type == 1) {
                        holder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_lottery));
                    } else if (coupon.type == 3) {
                        holder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon));
                    }
                    return convertView;
                }
                // Reached for types 1 and 3 whenever state is not 0.
                FullCouponViewHolder holder3 = null;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FullCouponViewHolder)) {
                    holder3 = new FullCouponViewHolder(this.activity);
                    convertView = this.inflater.inflate(R.layout.mycoupon_item_full, null);
                    holder3.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                    holder3.title = (TextView) convertView.findViewById(R.id.title);
                    holder3.price = (TextView) convertView.findViewById(R.id.price);
                    holder3.quantity = (TextView) convertView.findViewById(R.id.state);
                    holder3.note = (TextView) convertView.findViewById(R.id.note);
                    holder3.useButton = (TextView) convertView.findViewById(R.id.btn_use);
                    holder3.detailButton = (TextView) convertView.findViewById(R.id.btn_detail);
                    holder3.discountLabel = (TextView) convertView.findViewById(R.id.discount);
                    convertView.setTag(holder3);
                } else {
                    holder3 = (FullCouponViewHolder) convertView.getTag();
                }
                holder3.title.setText(coupon.title);
                if (coupon.type == 1) {
                    holder3.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_lottery));
                } else if (coupon.type == 3) {
                    holder3.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon));
                }
                // Type 2 rows of this layout hide the price, so a recycled one is shown again.
                holder3.price.setVisibility(0);
                if (coupon.price != null) {
                    holder3.price.setText(coupon.price.format());
                }
                // coupon_item_amount is formatted with quantity first and unit second, so the
                // string must take two arguments in that order.
                holder3.quantity.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_amount), coupon.quantity, coupon.unit));
                // An empty note is set too, so a recycled row drops the previous coupon's note.
                holder3.note.setText(coupon.note);
                if (coupon.discount != null) {
                    holder3.discountLabel.setVisibility(0);
                    holder3.discountLabel.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_discount), coupon.discount.value));
                } else {
                    holder3.discountLabel.setVisibility(8);
                }
                // New listeners are set on every bind, so a recycled row acts on the coupon it now
                // shows.
                holder3.useButton.setOnClickListener(new CouponActionListener(this, coupon));
                holder3.detailButton.setOnClickListener(new CouponDetailListener(this, coupon));
                return convertView;
            // Type 2 rows always show the ic_gift icon.
            case 2:
                if (coupon.state == 0) {
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof SimpleCouponViewHolder)) {
                        holder = new SimpleCouponViewHolder(this.activity);
                        convertView = this.inflater.inflate(R.layout.mycoupon_item_simple, null);
                        holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.validity = (TextView) convertView.findViewById(R.id.validity);
                        convertView.setTag(holder);
                    } else {
                        holder = (SimpleCouponViewHolder) convertView.getTag();
                    }
                    holder.title.setText(coupon.title);
                    holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gift));
                    if (coupon.hasPeriod) {
                        holder.validity.setText(String.valueOf(this.context.getResources().getString(R.string.coupon_validity)) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        holder.validity.setText(String.valueOf(this.context.getResources().getString(R.string.coupon_validity)) + this.context.getResources().getString(R.string.coupon_no_validity));
                    }
                    return convertView;
                }
                FullCouponViewHolder holder4 = null;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FullCouponViewHolder)) {
                    holder4 = new FullCouponViewHolder(this.activity);
                    convertView = this.inflater.inflate(R.layout.mycoupon_item_full, null);
                    holder4.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                    holder4.title = (TextView) convertView.findViewById(R.id.title);
                    holder4.price = (TextView) convertView.findViewById(R.id.price);
                    holder4.quantity = (TextView) convertView.findViewById(R.id.state);
                    holder4.note = (TextView) convertView.findViewById(R.id.note);
                    holder4.useButton = (TextView) convertView.findViewById(R.id.btn_use);
                    holder4.detailButton = (TextView) convertView.findViewById(R.id.btn_detail);
                    holder4.discountLabel = (TextView) convertView.findViewById(R.id.discount);
                    convertView.setTag(holder4);
                } else {
                    holder4 = (FullCouponViewHolder) convertView.getTag();
                }
                // These rows hide both the discount label and the price. The price text is still
                // set below but stays hidden.
                holder4.discountLabel.setVisibility(8);
                holder4.price.setVisibility(8);
                holder4.title.setText(coupon.title);
                holder4.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gift));
                if (coupon.price != null) {
                    holder4.price.setText(coupon.price.format());
                }
                holder4.quantity.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_amount), coupon.quantity, coupon.unit));
                holder4.note.setText(coupon.note);
                // Type 2 rows get the shop listener variants, replaced on each bind.
                holder4.useButton.setOnClickListener(new ShopCouponActionListener(this, coupon));
                holder4.detailButton.setOnClickListener(new ShopCouponDetailListener(this, coupon));
                return convertView;
            // Other types return convertView as given, with no binding.
            default:
                return convertView;
        }
    }
}
