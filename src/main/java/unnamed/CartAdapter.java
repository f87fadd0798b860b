package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

// 购物车条目列表，条目由外部传入
public final class CartAdapter
        extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor, which is held directly rather than copied.
     */
    private ArrayList items = new ArrayList();
    private BaseActivity baseActivity;
    int selectedPosition = -1;		// 获取焦点的条目位置

    public CartAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList, BaseActivity paramBaseActivity) {
    	this.cartView = paramWeShopOrderCartView;
        this.baseActivity = paramBaseActivity;
        this.items = paramArrayList;
        this.inflater = LayoutInflater.from(this.baseActivity);
    }

    /**
     * Package-visible so CartItemClickListener can reach promotionMap and couponMap.
     */
    final WeShopOrderCartView cartView;

	public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

	/**
	 * There are two row layouts. Items with a name get a product row (name, price, quantity
	 * input), and the rest get a group row. A view built for the other layout is inflated anew
	 * rather than reused.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        CartViewHolder localCartViewHolder;
        View localView;
        CartItem localCartItem;
        
        if (paramView == null) {
            if ((((CartItem) this.items.get(paramInt)).name != null) && (!equals(((CartItem) this.items.get(paramInt)).name))) {
                localCartViewHolder = new CartViewHolder(this.cartView);
                localView = this.inflater.inflate(R.layout.cart_shop_row, null);
                localCartViewHolder.nameView = ((TextView) localView.findViewById(R.id.cart_shop_name));
                localCartViewHolder.priceView = ((TextView) localView.findViewById(R.id.cart_shop_total));
                localCartViewHolder.quantityInput = ((EditText) localView.findViewById(R.id.cart_seller_message));
            } else {
                localCartViewHolder = new CartViewHolder(this.cartView);
                localView = this.inflater.inflate(R.layout.cart_goods_row, null);
                localCartViewHolder.titleView = ((TextView) localView.findViewById(R.id.cart_goods_title));
                localCartViewHolder.subtotalView = ((TextView) localView.findViewById(R.id.row_amount));
                localCartViewHolder.discountView = ((TextView) localView.findViewById(R.id.cart_goods_price));
                localCartViewHolder.originalPriceView = ((TextView) localView.findViewById(R.id.cart_goods_original_price));
                localView.findViewById(2131362471);
                localView.findViewById(2131362472);
                localCartViewHolder.tagView = ((TextView) localView.findViewById(R.id.cart_goods_tag));
                localCartViewHolder.remarkView = ((TextView) localView.findViewById(R.id.cart_goods_remark));
                localCartViewHolder.actionLayout = ((LinearLayout) localView.findViewById(R.id.cart_promotion_list));
                localCartViewHolder.promoLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_layout));
                localCartViewHolder.discountLayout = ((RelativeLayout) localView.findViewById(R.id.cart_discount_layout));
                localCartViewHolder.promoText = ((TextView) localView.findViewById(R.id.cart_coupon_text));
                localCartViewHolder.discountText = ((TextView) localView.findViewById(R.id.cart_discount_text));
            }
            localView.setTag(localCartViewHolder);
        } else {
            localCartViewHolder = (CartViewHolder) paramView.getTag();
            // Which holder fields are non-null tells the layout apart: nameView marks a product
            // row and titleView a group row.
            if ((((CartItem) this.items.get(paramInt)).name != null) && (localCartViewHolder.nameView == null)) {
                localCartViewHolder = new CartViewHolder(this.cartView);
                localView = this.inflater.inflate(R.layout.cart_shop_row, null);
                localCartViewHolder.nameView = ((TextView) localView.findViewById(R.id.cart_shop_name));
                localCartViewHolder.priceView = ((TextView) localView.findViewById(R.id.cart_shop_total));
                localCartViewHolder.quantityInput = ((EditText) localView.findViewById(R.id.cart_seller_message));
                localView.setTag(localCartViewHolder);
            } else if ((((CartItem) this.items.get(paramInt)).name == null) && (localCartViewHolder.titleView == null)) {
                localCartViewHolder = new CartViewHolder(this.cartView);
                localView = this.inflater.inflate(R.layout.cart_goods_row, null);
                localCartViewHolder.titleView = ((TextView) localView.findViewById(R.id.cart_goods_title));
                localCartViewHolder.subtotalView = ((TextView) localView.findViewById(R.id.row_amount));
                localCartViewHolder.discountView = ((TextView) localView.findViewById(R.id.cart_goods_price));
                localCartViewHolder.originalPriceView = ((TextView) localView.findViewById(R.id.cart_goods_original_price));
                localView.findViewById(2131362471);
                localView.findViewById(2131362472);
                localCartViewHolder.tagView = ((TextView) localView.findViewById(R.id.cart_goods_tag));
                localCartViewHolder.remarkView = ((TextView) localView.findViewById(R.id.cart_goods_remark));
                localCartViewHolder.actionLayout = ((LinearLayout) localView.findViewById(R.id.cart_promotion_list));
                localCartViewHolder.promoLayout = ((RelativeLayout) localView.findViewById(R.id.cart_coupon_layout));
                localCartViewHolder.discountLayout = ((RelativeLayout) localView.findViewById(R.id.cart_discount_layout));
                localCartViewHolder.promoText = ((TextView) localView.findViewById(R.id.cart_coupon_text));
                localCartViewHolder.discountText = ((TextView) localView.findViewById(R.id.cart_discount_text));
                localView.setTag(localCartViewHolder);
            } else {
                // The old view is kept only when its holder already fits the item.
                localView = paramView;
            }
        }
        localCartItem = (CartItem) this.items.get(paramInt);
        if ((((CartItem) this.items.get(paramInt)).name != null) && (!equals(((CartItem) this.items.get(paramInt)).name))) {
            localCartViewHolder.nameView.setText(localCartItem.name);
            // Price with two decimals after the currency symbol, e.g. 12.5 shows as symbol +
            // "12.50".
            localCartViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[]{Double.valueOf(localCartItem.price)}));
            // Listeners are bound to this position and item on every bind; the watcher of the item
            // bound before is removed first, so an edit changes only this item's remark, and the
            // input shows this item's remark, not the one typed for the item bound before.
            localCartViewHolder.quantityInput.setOnTouchListener(new CartInputTouchListener(this, paramInt));
            localCartViewHolder.quantityInput.removeTextChangedListener(localCartViewHolder.inputWatcher);
            for (int i = 0; i < this.cartView.commentItems.size(); i++)
                if ((((CartDiscountInfo) this.cartView.commentItems.get(i)).count == localCartItem.groupId) && (!((CartDiscountInfo) this.cartView.commentItems.get(i)).remark.equals(localCartViewHolder.quantityInput.getText().toString())))
                    localCartViewHolder.quantityInput.setText(((CartDiscountInfo) this.cartView.commentItems.get(i)).remark);
            localCartViewHolder.inputWatcher = new CartInputTextWatcher(this, localCartItem);
            localCartViewHolder.quantityInput.addTextChangedListener(localCartViewHolder.inputWatcher);
            // Focus is cleared, then returned only to selectedPosition, so after a rebind only the
            // touched row keeps input focus. -1 means no row.
            localCartViewHolder.quantityInput.clearFocus();
            if ((this.selectedPosition != -1) && (this.selectedPosition == paramInt)) {
                localCartViewHolder.quantityInput.requestFocus();
            }
        } else {
            localCartViewHolder.titleView.setText(localCartItem.title);
            // The subtotal is followed by a resource string and two spaces.
            localCartViewHolder.subtotalView.setText(localCartItem.subtotal + this.baseActivity.getResources().getString(R.string.cart_quantity_suffix) + "  ");
            localCartViewHolder.discountView.setText(localCartItem.discount);
            localCartViewHolder.originalPriceView.setText(localCartItem.originalPrice.format());
            
            // The discount line shows the label of the first CartItemInfo in promotionMap for this
            // group. That list must exist and be non-empty.
            if (localCartItem.hasPromotion) {
            	localCartViewHolder.discountLayout.setVisibility(View.VISIBLE);
            	localCartViewHolder.discountText.setText(((CartItemInfo) ((ArrayList) cartView.promotionMap.get(Integer.valueOf(localCartItem.groupId))).get(0)).label);
            	localCartViewHolder.actionLayout.setVisibility(View.VISIBLE);
            	
            	// Records whether any coupon in the group is selected. If none is, the fallback
            	// text depends on how many promotions the group has.
            	boolean bool = false;
            	// couponMap needs an entry for every group with a promotion, otherwise get returns
            	// null and size throws.
            	if (((ArrayList)this.cartView.couponMap.get(localCartItem.groupId)).size() > 0) {
            		localCartViewHolder.promoLayout.setVisibility(View.VISIBLE);
            		for (int i = 0; i < ((ArrayList)this.cartView.couponMap.get(localCartItem.groupId)).size(); ++i) {
            			CouponItem couponItem = (CouponItem) ((ArrayList)this.cartView.couponMap.get(localCartItem.groupId)).get(i);
            			// Selected coupons are applied in list order, so with several selected the
            			// last one sets the text and the selected coupon id.
            			if (couponItem.selected) {
        	                switch (couponItem.type) {
        	                	// Type 0 shows the promotion list and resets the selected coupon
        	                	// id to -1. Types 1 and 3 hide the list and record the coupon's
        	                	// id.
        	                	case 0: 
        	                		localCartViewHolder.promoText.setText(baseActivity.getResources().getString(R.string.cart_promotions));
        	                		localCartViewHolder.actionLayout.setVisibility(View.VISIBLE);
        	                		this.cartView.showPromotions((List) this.cartView.promotionMap.get(localCartItem.groupId), localCartViewHolder.actionLayout);
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, -1);
        	                		break;
        	                	case 1: 
        	                		localCartViewHolder.actionLayout.setVisibility(View.GONE);
        	                		localCartViewHolder.promoText.setText(couponItem.discount.value + baseActivity.getResources().getString(R.string.cart_coupon_off_1));
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
        	                		break;
        	                	case 3: 
        	                		localCartViewHolder.actionLayout.setVisibility(View.GONE);
        	                		localCartViewHolder.promoText.setText(couponItem.discount.value + baseActivity.getResources().getString(R.string.cart_coupon_off_3));
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
        	                		break;
        	                	// Other types change nothing shown but still count as a selection.
        	                	default:
        	                		break;
        	                }
        	                bool = true;
            			}
            		}
            	} else {
            		localCartViewHolder.promoLayout.setVisibility(View.GONE);
            	}
            	if (bool == false) {
            		// More than one promotion shows the list with its text. Otherwise a fixed text
            		// is shown.
            		if (((ArrayList)this.cartView.promotionMap.get(localCartItem.groupId)).size() > 1) {
            			localCartViewHolder.promoText.setText(baseActivity.getResources().getString(R.string.cart_promotions));
            			this.cartView.showPromotions((List) this.cartView.promotionMap.get(localCartItem.groupId), localCartViewHolder.actionLayout);
            		} else {
            			localCartViewHolder.promoText.setText(baseActivity.getResources().getString(R.string.cart_choose_coupon));
            		}
            	}
            } else {
                // All three blocks are hidden explicitly, because a reused row may still have them
                // visible.
                localCartViewHolder.actionLayout.setVisibility(View.GONE);
                localCartViewHolder.discountLayout.setVisibility(View.GONE);
                localCartViewHolder.promoLayout.setVisibility(View.GONE);
            }
            
            // The listener is rebound on every bind, so it always points at the current item.
            localCartViewHolder.promoLayout.setOnClickListener(new CartItemClickListener(this, localCartItem));
            // A state of 0 hides the remark, and any other value shows it. The tag below follows
            // the same rule.
            if (localCartItem.remarkState == 0) {
                localCartViewHolder.remarkView.setVisibility(View.GONE);
            } else {
                localCartViewHolder.remarkView.setVisibility(View.VISIBLE);
                localCartViewHolder.remarkView.setText(localCartItem.remark);
            }
            if (localCartItem.tagState == 0) {
                localCartViewHolder.tagView.setVisibility(View.GONE);
            } else {
                localCartViewHolder.tagView.setVisibility(View.VISIBLE);
                localCartViewHolder.tagView.setText(localCartItem.tag);
            }
        }
        return localView;
    }
}
