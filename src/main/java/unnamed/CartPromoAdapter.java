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

/**
 * Lists coupon items for the cart, holding the given list directly rather than copying it.
 */
public final class CartPromoAdapter
        extends BaseAdapter {
    private WeShopOrderCartView view;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public CartPromoAdapter(WeShopOrderCartView paramWeShopOrderCartView, Context paramContext, ArrayList paramArrayList) {
        this.view = paramWeShopOrderCartView;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        // The position doubles as the id, so ids move when the list changes.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // Every element must be a CouponItem, or the cast throws.
        CouponItem localCouponItem = (CouponItem) this.items.get(paramInt);
        CartPromoViewHolder localCartPromoViewHolder;
        if (paramView == null) {
            localCartPromoViewHolder = new CartPromoViewHolder(this.view);
            paramView = this.inflater.inflate(R.layout.cart_promotion_row, null);
            localCartPromoViewHolder.titleView = ((TextView) paramView.findViewById(R.id.level_icon));
            paramView.setTag(localCartPromoViewHolder);
        } else {
            localCartPromoViewHolder = (CartPromoViewHolder) paramView.getTag();
        }
        // The title view is looked up again even when a row is reused.
        localCartPromoViewHolder.titleView = ((TextView) paramView.findViewById(R.id.level_icon));
        // Type 1 uses threshold and discount, type 3 the discount only, and type 0 a fixed string.
        // Other types leave the reused row's previous text.
        if (localCouponItem.type == 1) {
            localCartPromoViewHolder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_1), new Object[]{localCouponItem.threshold.value, localCouponItem.discount.value}));
        } else if (localCouponItem.type == 3) {
            localCartPromoViewHolder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_3), new Object[]{localCouponItem.discount.value}));
        } else if (localCouponItem.type == 0) {
            localCartPromoViewHolder.titleView.setText(this.context.getResources().getString(R.string.cart_no_coupon));
        }
        return paramView;
    }
}
