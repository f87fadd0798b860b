/*
 * Turns a list of CouponItem objects into one-line rows, choosing the text by coupon type. Type 1
 * fills a format string with the threshold and discount values, type 3 fills another with the
 * discount alone, and type 0 shows a fixed string. The format strings come from the cart view's
 * resources and the type-0 string from the context. Each row keeps a CartPromoViewHolder in its
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartPromoAdapter
        extends BaseAdapter {
    private WeShopOrderCartView view;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public CartPromoAdapter(WeShopOrderCartView view, Context context, ArrayList items) {
        this.view = view;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The position doubles as the id.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponItem coupon = (CouponItem) this.items.get(position);
        CartPromoViewHolder holder;
        if (convertView == null) {
            holder = new CartPromoViewHolder(this.view);
            convertView = this.inflater.inflate(R.layout.cart_promotion_row, null);
            holder.titleView = ((TextView) convertView.findViewById(R.id.level_icon));
            convertView.setTag(holder);
        } else {
            holder = (CartPromoViewHolder) convertView.getTag();
        }
        // The text view is looked up again on every bind, so the holder field is refreshed even
        // for a reused row.
        holder.titleView = ((TextView) convertView.findViewById(R.id.level_icon));
        // For a type other than 0, 1 or 3, no text is set.
        if (coupon.type == 1) {
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_1), coupon.threshold.value, coupon.discount.value));
        } else if (coupon.type == 3) {
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_3), coupon.discount.value));
        } else if (coupon.type == 0) {
            holder.titleView.setText(this.context.getResources().getString(R.string.cart_no_coupon));
        }
        return convertView;
    }
}
