/*
 * Fills a cart list with two kinds of rows from a list of CartItem objects it is given. Shop rows
 * show a group total and a message input for the seller, and product rows show price, quantity,
 * tag, remark and coupon or promotion details. getView picks the row kind by whether the item's
 * name is null. While binding, it reads state shared with the owning WeShopOrderCartView:
 * commentItems, promotionMap, couponMap and the currency symbol. Binding also writes to that view,
 * because it sets the selected coupon id while a product row is drawn. selectedPosition says which
 * message input gets focus on the next bind.
 */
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

// 购物车条目列表，条目由外部传入
public final class CartAdapter
        extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The empty list here is replaced by the constructor's argument, which is kept by reference
     * and not copied, so changes the caller makes to it show on the next getView.
     */
    private ArrayList items = new ArrayList();
    private BaseActivity baseActivity;
    /**
     * With -1 no message input is given focus; any other value gives focus only to the shop row
     * bound at that position.
     */
    int selectedPosition = -1;		// 获取焦点的条目位置

    /**
     * The inflater is created from the activity, so every row is inflated with the activity as its
     * context.
     */
    public CartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity baseActivity) {
    	this.cartView = cartView;
        this.baseActivity = baseActivity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.baseActivity);
    }

    /**
     * Package-visible so CartItemClickListener can reach the cart view's promotion and coupon maps
     * through the adapter.
     */
    final WeShopOrderCartView cartView;

	public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes when items before it are added or
     * removed.
     */
    public final long getItemId(int position) {
        return position;
    }

	/**
	 * There are two row layouts. Items with a name get a shop row (name, total, message
	 * input), and the rest get a product row. A view built for the other layout is inflated anew
	 * rather than reused.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        View view;
        CartItem item;
        
        // With no view to reuse, the layout follows the same name test used for binding below.
        // Rows are inflated with a null parent, so the list view attaches the returned view
        // itself.
        if (convertView == null) {
            if ((((CartItem) this.items.get(position)).name != null) && (!equals(((CartItem) this.items.get(position)).name))) {
                holder = new CartViewHolder(this.cartView);
                view = this.inflater.inflate(R.layout.cart_shop_row, null);
                holder.nameView = ((TextView) view.findViewById(R.id.cart_shop_name));
                holder.priceView = ((TextView) view.findViewById(R.id.cart_shop_total));
                holder.messageInput = ((EditText) view.findViewById(R.id.cart_seller_message));
            } else {
                holder = new CartViewHolder(this.cartView);
                view = this.inflater.inflate(R.layout.cart_goods_row, null);
                holder.titleView = ((TextView) view.findViewById(R.id.cart_goods_title));
                holder.quantityView = ((TextView) view.findViewById(R.id.row_amount));
                holder.goodsPriceView = ((TextView) view.findViewById(R.id.cart_goods_price));
                holder.originalPriceView = ((TextView) view.findViewById(R.id.cart_goods_original_price));
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                holder.tagView = ((TextView) view.findViewById(R.id.cart_goods_tag));
                holder.remarkView = ((TextView) view.findViewById(R.id.cart_goods_remark));
                holder.actionLayout = ((LinearLayout) view.findViewById(R.id.cart_promotion_list));
                holder.promoLayout = ((RelativeLayout) view.findViewById(R.id.cart_coupon_layout));
                holder.discountLayout = ((RelativeLayout) view.findViewById(R.id.cart_discount_layout));
                holder.promoText = ((TextView) view.findViewById(R.id.cart_coupon_text));
                holder.discountText = ((TextView) view.findViewById(R.id.cart_discount_text));
            }
            // The holder is stored as the view's tag so that a recycled view hands it back in the
            // branch below without new lookups.
            view.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
            // Which holder fields are non-null tells the layout apart: nameView marks a shop
            // row and titleView a product row.
            if ((((CartItem) this.items.get(position)).name != null) && (holder.nameView == null)) {
                holder = new CartViewHolder(this.cartView);
                view = this.inflater.inflate(R.layout.cart_shop_row, null);
                holder.nameView = ((TextView) view.findViewById(R.id.cart_shop_name));
                holder.priceView = ((TextView) view.findViewById(R.id.cart_shop_total));
                holder.messageInput = ((EditText) view.findViewById(R.id.cart_seller_message));
                view.setTag(holder);
            } else if ((((CartItem) this.items.get(position)).name == null) && (holder.titleView == null)) {
                holder = new CartViewHolder(this.cartView);
                view = this.inflater.inflate(R.layout.cart_goods_row, null);
                holder.titleView = ((TextView) view.findViewById(R.id.cart_goods_title));
                holder.quantityView = ((TextView) view.findViewById(R.id.row_amount));
                holder.goodsPriceView = ((TextView) view.findViewById(R.id.cart_goods_price));
                holder.originalPriceView = ((TextView) view.findViewById(R.id.cart_goods_original_price));
                view.findViewById(2131362471);
                view.findViewById(2131362472);
                holder.tagView = ((TextView) view.findViewById(R.id.cart_goods_tag));
                holder.remarkView = ((TextView) view.findViewById(R.id.cart_goods_remark));
                holder.actionLayout = ((LinearLayout) view.findViewById(R.id.cart_promotion_list));
                holder.promoLayout = ((RelativeLayout) view.findViewById(R.id.cart_coupon_layout));
                holder.discountLayout = ((RelativeLayout) view.findViewById(R.id.cart_discount_layout));
                holder.promoText = ((TextView) view.findViewById(R.id.cart_coupon_text));
                holder.discountText = ((TextView) view.findViewById(R.id.cart_discount_text));
                view.setTag(holder);
            } else {
                // The recycled view already has the layout this item needs, so it is reused with
                // its holder, and the binding below overwrites its text and listeners.
                view = convertView;
            }
        }
        // Binding uses the same name test as the first layout choice, so each branch touches only
        // the holder fields set for its own layout.
        item = (CartItem) this.items.get(position);
        if ((((CartItem) this.items.get(position)).name != null) && (!equals(((CartItem) this.items.get(position)).name))) {
            holder.nameView.setText(item.name);
            // The total is the currency symbol followed by the price with two decimals; a price of
            // 12.5 shows as the symbol plus "12.50".
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", item.price));
            // Listeners are bound to this position and item on every bind; the watcher of the item
            // bound before is removed first, so an edit changes only this item's remark, and the
            // input shows this item's remark, not the one typed for the item bound before.
            holder.messageInput.setOnTouchListener(new CartInputTouchListener(this, position));
            holder.messageInput.removeTextChangedListener(holder.messageWatcher);
            // Each stored comment whose groupId matches this item's group is copied into the input
            // when its remark differs from the current text. This runs while no watcher is
            // attached, so the copied text is not recorded as a new edit.
            for (int i = 0; i < this.cartView.commentItems.size(); i++)
                if ((this.cartView.commentItems.get(i).groupId == item.groupId) && (!this.cartView.commentItems.get(i).remark.equals(holder.messageInput.getText().toString())))
                    holder.messageInput.setText(this.cartView.commentItems.get(i).remark);
            // The new watcher is kept in the holder so that the next bind of this view can remove
            // it before changing the text.
            holder.messageWatcher = new CartInputTextWatcher(this, item);
            holder.messageInput.addTextChangedListener(holder.messageWatcher);
            // Focus is cleared on every bind and requested again only for the row at
            // selectedPosition, so a recycled input does not keep the focus of the row it showed
            // before.
            holder.messageInput.clearFocus();
            if ((this.selectedPosition != -1) && (this.selectedPosition == position)) {
                holder.messageInput.requestFocus();
            }
        } else {
            // Title, price text and formatted original price are copied straight from the item
            // with no checks.
            holder.titleView.setText(item.title);
            // The quantity is followed by a resource string and two spaces.
            holder.quantityView.setText(item.quantity + this.baseActivity.getResources().getString(R.string.cart_quantity_suffix) + "  ");
            holder.goodsPriceView.setText(item.priceText);
            holder.originalPriceView.setText(item.originalPrice.format());
            
            // With a promotion, the discount line shows the label of the group's first promotion.
            // So promotionMap must hold a non-empty list for item.groupId, and couponMap must hold
            // a list for the same group.
            if (item.hasPromotion) {
            	holder.discountLayout.setVisibility(View.VISIBLE);
            	holder.discountText.setText(cartView.promotionMap.get(item.groupId).get(0).label);
            	holder.actionLayout.setVisibility(View.VISIBLE);
            	
            	boolean couponSelected = false;
            	if (this.cartView.couponMap.get(item.groupId).size() > 0) {
            		holder.promoLayout.setVisibility(View.VISIBLE);
            		// Every selected coupon in the group is applied in list order. If more than
            		// one is selected, the text and coupon id of the last one win. Type 0 shows
            		// the promotion list and sets the view's selected coupon id to -1. Types 1 and
            		// 3 hide that list, show the discount value with a suffix, and record the
            		// coupon's id.
            		for (int i = 0; i < this.cartView.couponMap.get(item.groupId).size(); ++i) {
            			CouponItem couponItem = this.cartView.couponMap.get(item.groupId).get(i);
            			if (couponItem.selected) {
        	                switch (couponItem.type) {
        	                	case 0: 
        	                		holder.promoText.setText(baseActivity.getResources().getString(R.string.cart_promotions));
        	                		holder.actionLayout.setVisibility(View.VISIBLE);
        	                		this.cartView.showPromotions(this.cartView.promotionMap.get(item.groupId), holder.actionLayout);
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, -1);
        	                		break;
        	                	case 1: 
        	                		holder.actionLayout.setVisibility(View.GONE);
        	                		holder.promoText.setText(couponItem.discount.value + baseActivity.getResources().getString(R.string.cart_coupon_off_1));
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
        	                		break;
        	                	case 3: 
        	                		holder.actionLayout.setVisibility(View.GONE);
        	                		holder.promoText.setText(couponItem.discount.value + baseActivity.getResources().getString(R.string.cart_coupon_off_3));
        	                		WeShopOrderCartView.setSelectedCouponId(this.cartView, couponItem.id);
        	                		break;
        	                	default:
        	                		break;
        	                }
        	                // Any selected coupon counts here, including a type the switch does
        	                // not handle, and then the fallback text below is skipped.
        	                couponSelected = true;
            			}
            		}
            	} else {
            		holder.promoLayout.setVisibility(View.GONE);
            	}
            	// With no selected coupon, a group with more than one promotion shows the
            	// promotions label and its list: two promotions show the list, while one shows the
            	// choose-coupon prompt.
            	if (couponSelected == false) {
            		if (this.cartView.promotionMap.get(item.groupId).size() > 1) {
            			holder.promoText.setText(baseActivity.getResources().getString(R.string.cart_promotions));
            			this.cartView.showPromotions(this.cartView.promotionMap.get(item.groupId), holder.actionLayout);
            		} else {
            			holder.promoText.setText(baseActivity.getResources().getString(R.string.cart_choose_coupon));
            		}
            	}
            } else {
                // All three promotion areas are hidden together, which also clears what a recycled
                // product row showed for its earlier item.
                holder.actionLayout.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
                holder.promoLayout.setVisibility(View.GONE);
            }
            
            // The click listener is rebuilt on every bind with the current item, so a tap on a
            // recycled row opens the coupon dialog for the group that row now shows.
            holder.promoLayout.setOnClickListener(new CartItemClickListener(this, item));
            // remarkState and tagState act as flags: 0 hides the view, and any other value shows
            // it with the item's text.
            if (item.remarkState == 0) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(item.remark);
            }
            if (item.tagState == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(item.tag);
            }
        }
        return view;
    }
}
