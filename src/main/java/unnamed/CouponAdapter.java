/*
 * List adapter for coupons that picks each row's layout from the item's type and state. Types 1
 * and 3 use the compact mycoupon_item layout when state is 0 and the full layout otherwise. Type 2
 * uses the simple layout when state is 0 and the same full layout otherwise. A recycled row is
 * reused only when its tag is the holder class that layout needs; otherwise a new view is
 * inflated. Buttons on full rows get listeners that pass the coupon's id to MyCouponActivity
 * through this adapter's activity field.
 */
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

public final class CouponAdapter extends BaseAdapter {
    /**
     * Package-visible so the coupon button listeners can reach the activity through the adapter.
     */
    final MyCouponActivity activity;
    /**
     * Raw list whose elements are cast to CouponItem in getView, so an element of another type
     * throws ClassCastException there.
     */
    private ArrayList coupons;
    private Context context;
    private LayoutInflater inflater;

    public CouponAdapter(final MyCouponActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.coupons = items;
        this.context = context;
        // The inflater and most resource lookups use the passed context, while the format strings
        // are read through the activity.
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
        // The position serves as the id, so ids follow list order rather than the coupon itself.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        SimpleCouponViewHolder simpleHolder;
        CouponItem coupon = (CouponItem) this.coupons.get(position);
        switch (coupon.type) {
            case 1:
            case 3:
                // State 0 picks the compact row. Any other state skips this block and falls to the
                // full layout below, which is shared with type 2.
                if (coupon.state == 0) {
                    CouponViewHolder couponHolder = null;
                    // A view is reused only if its tag is a CouponViewHolder. Views from the full
                    // or simple layouts, or untagged ones, lead to a fresh inflate.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder)) {
                        couponHolder = new CouponViewHolder(this.activity);
                        convertView = this.inflater.inflate(R.layout.mycoupon_item, null);
                        couponHolder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                        couponHolder.title = (TextView) convertView.findViewById(R.id.title);
                        couponHolder.price = (TextView) convertView.findViewById(R.id.price);
                        // In the compact layout, the view with id state shows the discount line.
                        couponHolder.discount = (TextView) convertView.findViewById(R.id.state);
                        couponHolder.validity = (TextView) convertView.findViewById(R.id.validity);
                        convertView.setTag(couponHolder);
                    } else {
                        couponHolder = (CouponViewHolder) convertView.getTag();
                    }
                    couponHolder.title.setText(coupon.title);
                    // A null price leaves the price view's text untouched.
                    if (coupon.price != null) {
                        couponHolder.price.setText(coupon.price.format());
                    }
                    if (coupon.discount != null) {
                        // Both branches set it because a
                        // recycled row may carry the other state.
                        couponHolder.discount.setVisibility(View.VISIBLE);
                        // The discount template gets one argument, the discount's value.
                        couponHolder.discount.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_discount), coupon.discount.value));
                    } else {
                        couponHolder.discount.setVisibility(View.GONE);
                    }
                    // With a period, every dash inside each date becomes a dot, and a single dash
                    // then joins start and end after the validity prefix. Without a period, the
                    // prefix is followed by the no-validity text.
                    if (coupon.hasPeriod) {
                        couponHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        couponHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_no_validity));
                    }
                    // Only types 1 and 3 reach this block, each with its own icon.
                    if (coupon.type == 1) {
                        couponHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_lottery));
                    } else if (coupon.type == 3) {
                        couponHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon));
                    }
                    return convertView;
                }
                // Types 1 and 3 with a non-zero state are bound to the full layout, which has use
                // and detail buttons.
                FullCouponViewHolder fullHolder = null;
                // Reuse needs a FullCouponViewHolder tag. A compact or simple row is replaced by a
                // newly inflated full row.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FullCouponViewHolder)) {
                    fullHolder = new FullCouponViewHolder(this.activity);
                    convertView = this.inflater.inflate(R.layout.mycoupon_item_full, null);
                    fullHolder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                    fullHolder.title = (TextView) convertView.findViewById(R.id.title);
                    fullHolder.price = (TextView) convertView.findViewById(R.id.price);
                    // In the full layout, the view with id state holds the quantity line rather
                    // than a discount.
                    fullHolder.quantity = (TextView) convertView.findViewById(R.id.state);
                    fullHolder.note = (TextView) convertView.findViewById(R.id.note);
                    fullHolder.useButton = (TextView) convertView.findViewById(R.id.btn_use);
                    fullHolder.detailButton = (TextView) convertView.findViewById(R.id.btn_detail);
                    fullHolder.discountLabel = (TextView) convertView.findViewById(R.id.discount);
                    convertView.setTag(fullHolder);
                } else {
                    fullHolder = (FullCouponViewHolder) convertView.getTag();
                }
                fullHolder.title.setText(coupon.title);
                if (coupon.type == 1) {
                    fullHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_lottery));
                } else if (coupon.type == 3) {
                    fullHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon));
                }
                // Type 2 rows of this layout hide the price, so a recycled one is shown again.
                fullHolder.price.setVisibility(View.VISIBLE);
                if (coupon.price != null) {
                    fullHolder.price.setText(coupon.price.format());
                }
                // The amount template gets the quantity first and the unit second.
                fullHolder.quantity.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_amount), coupon.quantity, coupon.unit));
                // An empty note is set too, so a recycled row drops the previous coupon's note.
                fullHolder.note.setText(coupon.note);
                if (coupon.discount != null) {
                    fullHolder.discountLabel.setVisibility(View.VISIBLE);
                    fullHolder.discountLabel.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_discount), coupon.discount.value));
                } else {
                    fullHolder.discountLabel.setVisibility(View.GONE);
                }
                // New listeners are attached on every bind. This replaces those left from
                // whichever coupon the recycled row showed before, so a tap always acts on the
                // current coupon.
                fullHolder.useButton.setOnClickListener(new CouponActionListener(this, coupon));
                fullHolder.detailButton.setOnClickListener(new CouponDetailListener(this, coupon));
                return convertView;
            // Type 2 coupons use a simple row when state is 0. Otherwise they use the full row
            // with the price and discount hidden.
            case 2:
                if (coupon.state == 0) {
                    // Reuse needs a SimpleCouponViewHolder tag. Any other row is replaced by the
                    // mycoupon_item_simple layout.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof SimpleCouponViewHolder)) {
                        simpleHolder = new SimpleCouponViewHolder(this.activity);
                        convertView = this.inflater.inflate(R.layout.mycoupon_item_simple, null);
                        simpleHolder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                        simpleHolder.title = (TextView) convertView.findViewById(R.id.title);
                        simpleHolder.validity = (TextView) convertView.findViewById(R.id.validity);
                        convertView.setTag(simpleHolder);
                    } else {
                        simpleHolder = (SimpleCouponViewHolder) convertView.getTag();
                    }
                    simpleHolder.title.setText(coupon.title);
                    // Type 2 rows always show the gift icon. Validity text is built the same way
                    // as in the compact row.
                    simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gift));
                    if (coupon.hasPeriod) {
                        simpleHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        simpleHolder.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_no_validity));
                    }
                    return convertView;
                }
                FullCouponViewHolder giftHolder = null;
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FullCouponViewHolder)) {
                    giftHolder = new FullCouponViewHolder(this.activity);
                    convertView = this.inflater.inflate(R.layout.mycoupon_item_full, null);
                    giftHolder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                    giftHolder.title = (TextView) convertView.findViewById(R.id.title);
                    giftHolder.price = (TextView) convertView.findViewById(R.id.price);
                    giftHolder.quantity = (TextView) convertView.findViewById(R.id.state);
                    giftHolder.note = (TextView) convertView.findViewById(R.id.note);
                    giftHolder.useButton = (TextView) convertView.findViewById(R.id.btn_use);
                    giftHolder.detailButton = (TextView) convertView.findViewById(R.id.btn_detail);
                    giftHolder.discountLabel = (TextView) convertView.findViewById(R.id.discount);
                    convertView.setTag(giftHolder);
                } else {
                    giftHolder = (FullCouponViewHolder) convertView.getTag();
                }
                // Both views are hidden on every bind. This undoes the visible price or discount a
                // type 1 or 3 row may have left on this recycled view.
                giftHolder.discountLabel.setVisibility(View.GONE);
                giftHolder.price.setVisibility(View.GONE);
                giftHolder.title.setText(coupon.title);
                giftHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_gift));
                // The price text is still filled in, though the view stays hidden for type 2.
                if (coupon.price != null) {
                    giftHolder.price.setText(coupon.price.format());
                }
                giftHolder.quantity.setText(String.format(this.activity.getResources().getString(R.string.coupon_item_amount), coupon.quantity, coupon.unit));
                giftHolder.note.setText(coupon.note);
                // Type 2 rows get their own listener classes for the use and detail buttons.
                giftHolder.useButton.setOnClickListener(new ShopCouponActionListener(this, coupon));
                giftHolder.detailButton.setOnClickListener(new ShopCouponDetailListener(this, coupon));
                return convertView;
            // Types other than 1, 2 and 3 return convertView unchanged, which is null when the
            // list passes no view to reuse.
            default:
                return convertView;
        }
    }
}
