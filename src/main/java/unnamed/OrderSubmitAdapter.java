package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Lists coupon items from the given list, which is held directly rather than copied.
 */
public final class OrderSubmitAdapter
        extends BaseAdapter {
    private WeShopOrderSubmitView view;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public OrderSubmitAdapter(WeShopOrderSubmitView paramWeShopOrderSubmitView, Context paramContext, ArrayList paramArrayList) {
        this.view = paramWeShopOrderSubmitView;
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
        OrderSubmitViewHolder localOrderSubmitViewHolder;
        if (paramView == null) {
            localOrderSubmitViewHolder = new OrderSubmitViewHolder(this.view);
            paramView = this.inflater.inflate(R.layout.cart_promotion_row, null);
            localOrderSubmitViewHolder.titleView = (TextView) paramView.findViewById(R.id.level_icon);
            paramView.setTag(localOrderSubmitViewHolder);
        } else {
            localOrderSubmitViewHolder = (OrderSubmitViewHolder) paramView.getTag();
        }
        // The title view is looked up again even when a row is reused.
        localOrderSubmitViewHolder.titleView = (TextView) paramView.findViewById(R.id.level_icon);
        // Type 1 fills the format with threshold and discount, type 3 with the discount only, and
        // type 0 uses a fixed string. Other types leave the reused row's previous text.
        if (localCouponItem.type == 1) {
            localOrderSubmitViewHolder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_1), new Object[]{localCouponItem.threshold.value, localCouponItem.discount.value}));
        } else if (localCouponItem.type == 3) {
            localOrderSubmitViewHolder.titleView.setText(String.format(this.view.getResources().getString(R.string.cart_coupon_format_3), new Object[]{localCouponItem.discount.value}));
        } else if (localCouponItem.type == 0) {
            localOrderSubmitViewHolder.titleView.setText(this.context.getResources().getString(R.string.cart_no_coupon));
        }
        return paramView;
    }
}
