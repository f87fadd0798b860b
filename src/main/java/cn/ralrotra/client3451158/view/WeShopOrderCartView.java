/*
 * Loads a cart from the API on a worker thread and lays it out as a receiver area, a list of rows
 * and a bottom bar holding the total, a coupon button and submit. setCart turns each JSON group
 * into four things. The first is a line list (freight first, then promotions), stored in both
 * promotionMap and cartGroups. The others are a coupon list in couponMap, one ShopCouponChoice and
 * one SellerComment, and flat rows in items: the group's products followed by its shop row. The
 * shown total is goodsTotal minus the discount of the selected coupons plus freight, and it is
 * recomputed only when showTotal runs. Static accessors expose the private fields to code outside
 * the class. The strings sellerComments and coupons are grown by the append accessors and emptied
 * by clearSubmitParams.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CancelDialogClickListener;
import unnamed.CartAdapter;
import unnamed.CartAddressClickListener;
import unnamed.CartAddressResultListener;
import unnamed.CartCouponClickListener;
import unnamed.SellerComment;
import unnamed.CartItem;
import unnamed.CartItemInfo;
import unnamed.CartPromoAdapter;
import unnamed.CartResult;
import unnamed.CartSubmitClickListener;
import unnamed.CouponItem;
import unnamed.ShopCouponChoice;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.Money;

/**
 * The checkout of a cart (page 220; its actionParam is the cart's query): the shops' products with
 * their promotions and coupons, a message to each seller, the receiver (picked on the address
 * pages 210/211), the freight for the receiver's city, the total, and the submit, which leads to
 * the pay screen or the "bought" page 200003.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Each group's lines: its freight line first, then its promotions. */
	public HashMap<Integer, ArrayList<CartItemInfo>> promotionMap = new HashMap<Integer, ArrayList<CartItemInfo>>();
	/** Each group's coupons; a selected one of type 1 or 3 takes its discount off. */
	public HashMap<Integer, ArrayList<CouponItem>> couponMap = new HashMap<Integer, ArrayList<CouponItem>>();
	/** The message to each seller: groupId is the group (shop) id. */
	public ArrayList<SellerComment> commentItems = new ArrayList<SellerComment>();
	/** The coupon chosen for each group, as the submit sends them. */
	public ArrayList<ShopCouponChoice> couponItems = new ArrayList<ShopCouponChoice>();
	/** The groups' line lists (the same lists as promotionMap), in group order. */
	public ArrayList<ArrayList<CartItemInfo>> cartGroups = new ArrayList<ArrayList<CartItemInfo>>();

	private BaseActivity activity;
	private CartResult cartInfo;
	/**
	 * Bound to the thread that creates the view, since Handler's no-argument constructor takes
	 * that thread's looper. The load thread posts its results through it so the views are touched
	 * only on that thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * The flat rows the CartAdapter shows, filled by setCart: for each group its product rows,
	 * then one shop row carrying the group's title and total.
	 */
	private ArrayList<CartItem> items = new ArrayList<CartItem>();
	private CartAdapter adapter;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView emptyAddressView;
	private TextView totalView;
	private Button couponButton;
	private long receiverId;
	private int freightReceiverId;
	private int selectedCouponId = -1;
	/**
	 * Sum of price × count over every product of every group, added once per group in setCart;
	 * coupons and freight are kept apart and applied only in showTotal.
	 */
	private double goodsTotal;
	/**
	 * Starts at 0 and is changed only through setFreight; showTotal adds it to the displayed
	 * total.
	 */
	private double freight;
	/**
	 * Built piece by piece by appendSellerComment and read by getSellerComments; clearSubmitParams
	 * empties it together with coupons.
	 */
	private String sellerComments = "";
	private String coupons = "";

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	/** Builds the page and loads the cart that the item's actionParam names. */
	public void load(BaseActivity baseActivity, final ActionItem item) {
		this.activity = baseActivity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		LinearLayout receiver = new LinearLayout(activity);
		receiver.setOrientation(VERTICAL);
		receiver.setPadding(16, 16, 16, 16);
		receiverNameView = new TextView(activity);
		// The name and address rows start hidden and the choose-address prompt visible; the
		// accessors below let other code swap them.
		receiverNameView.setVisibility(GONE);
		receiverAddressView = new TextView(activity);
		receiverAddressView.setVisibility(GONE);
		emptyAddressView = new TextView(activity);
		emptyAddressView.setText(R.string.cart_choose_address);
		receiver.addView(receiverNameView);
		receiver.addView(receiverAddressView);
		receiver.addView(emptyAddressView);
		receiver.setOnClickListener(new CartAddressClickListener(this));
		addView(receiver, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ListView listView = new ListView(activity);
		listView.setItemsCanFocus(true);
		adapter = new CartAdapter(this, items, activity);
		listView.setAdapter(adapter);
		// Height 0 with weight 1 lets the list take all the space left between the receiver area
		// and the bottom bar, so the bar stays on screen.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		LinearLayout bottom = new LinearLayout(activity);
		totalView = new TextView(activity);
		bottom.addView(totalView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		couponButton = new Button(activity);
		couponButton.setText(R.string.cart_my_coupons);
		couponButton.setOnClickListener(new CartCouponClickListener(this));
		// Stays hidden unless setCart finds a couponAction in the result.
		couponButton.setVisibility(GONE);
		bottom.addView(couponButton);
		Button submit = new Button(activity);
		submit.setText(R.string.cart_submit);
		submit.setOnClickListener(new CartSubmitClickListener(this));
		bottom.addView(submit);
		addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.addResultListener(new CartAddressResultListener(this));
		// The dialog is dismissed on both the success and the failure path of the worker below.
		loadingDialog.show();
		new Thread() {
			public void run() {
				try {
					// item.actionParam is passed as the cart query; the call blocks, which is why
					// it runs off the UI thread.
					final CartResult result = ApiClient.getCart(activity, item.actionParam);
					handler.post(new Runnable() {
						public void run() {
							loadingDialog.dismiss();
							// A reply whose status is not successful shows its own message instead
							// of the cart, and nothing is filled in.
							if (result.status.success)
								setCart(result);
							else
								showMessage(WeShopOrderCartView.this, activity, result.status.message);
						}
					});
				} catch (Exception e) {
					ApiClient.logError("WeShopOrderCartView", "cart load failed", e);
					loadingDialog.dismiss();
					handler.post(new Runnable() {
						public void run() {
							showMessage(WeShopOrderCartView.this, activity, activity.getString(R.string.net_error));
						}
					});
				}
			}
		}.start();
	}

	/** Turns the cart's groups into rows: each group's products, then its shop row. */
	private void setCart(CartResult result) {
		cartInfo = result;
		if (result.couponAction != null)
			couponButton.setVisibility(VISIBLE);
		// Groups are handled in array order, so cartGroups, couponItems and commentItems hold one
		// entry per group at the same index, and items lists the groups in the same order.
		for (int g = 0; g < result.groups.length(); g++) {
			JSONObject group = result.groups.optJSONObject(g);
			int groupId = group.optInt("groupId");
			ArrayList<CartItemInfo> lines = new ArrayList<CartItemInfo>();
			// The freight line always comes first in the group's list, typed by freightType and
			// labelled with the unknown-freight text.
			CartItemInfo freightLine = new CartItemInfo(this);
			freightLine.type = group.optInt("freightType");
			freightLine.name = getResources().getString(R.string.cart_freight_name);
			freightLine.label = getResources().getString(R.string.cart_freight_unknown);
			lines.add(freightLine);
			JSONArray promotions = group.optJSONArray("promotions");
			// A missing promotions array leaves just the freight line. Missing coupons or items
			// arrays below give an empty coupon list and a shop row with total 0.
			for (int i = 0; promotions != null && i < promotions.length(); i++) {
				CartItemInfo line = new CartItemInfo(this);
				line.name = promotions.optJSONObject(i).optString("name");
				line.type = promotions.optJSONObject(i).optInt("type");
				line.label = promotions.optJSONObject(i).optString("label");
				lines.add(line);
			}
			// The same list object goes into both collections, so a change made through one is
			// seen through the other.
			promotionMap.put(groupId, lines);
			cartGroups.add(lines);
			ArrayList<CouponItem> groupCoupons = new ArrayList<CouponItem>();
			JSONArray couponArray = group.optJSONArray("coupons");
			for (int i = 0; couponArray != null && i < couponArray.length(); i++)
				groupCoupons.add(new CouponItem(couponArray.optJSONObject(i)));
			couponMap.put(groupId, groupCoupons);
			ShopCouponChoice chosen = new ShopCouponChoice(groupId);
			// Coupons marked selected in the reply preset the group's choice; if more than one is
			// marked, the last one's id is kept.
			for (CouponItem coupon : groupCoupons)
				if (coupon.selected) {
					chosen.selected = true;
					chosen.couponId = coupon.id;
				}
			couponItems.add(chosen);
			SellerComment comment = new SellerComment(this);
			comment.groupId = groupId;
			commentItems.add(comment);
			double groupTotal = 0;
			JSONArray products = group.optJSONArray("items");
			for (int i = 0; products != null && i < products.length(); i++) {
				JSONObject product = products.optJSONObject(i);
				CartItem row = new CartItem();
				row.groupId = groupId;
				row.title = product.optString("title");
				row.quantity = String.valueOf(product.optInt("count"));
				// Locale.US keeps a dot as the decimal separator whatever the device locale; e.g.
				// price 12.5 becomes the currency text followed by 12.50.
				row.priceText = getCurrencySymbol(this) + String.format(Locale.US, "%.2f", product.optDouble("price"));
				row.originalPrice = new Money(product.optJSONObject("originalPrice"));
				row.tag = product.optString("tag");
				// 0 for an empty or absent tag (optString gives an empty string), 1 otherwise; the
				// remark state below works the same way.
				row.tagState = row.tag.equals("") ? 0 : 1;
				row.remark = product.optString("remark");
				row.remarkState = row.remark.equals("") ? 0 : 1;
				row.hasPromotion = i == 0;
				items.add(row);
				// Uses the raw price and count, not the formatted text: products at 12.50 × 2 and
				// 3.00 × 1 give a groupTotal of 28.00.
				groupTotal += product.optDouble("price") * product.optInt("count");
			}
			// The shop row has no title, quantity or price text; its name is the group's title and
			// its price the group's sum.
			CartItem shopRow = new CartItem();
			shopRow.groupId = groupId;
			shopRow.name = group.optString("title");
			shopRow.price = groupTotal;
			items.add(shopRow);
			goodsTotal += groupTotal;
		}
		// Rows are shown only after every group is added, and then the total is drawn once.
		adapter.notifyDataSetChanged();
		showTotal();
	}

	/** Shows goods − discount + freight after the price prefix. */
	private void showTotal() {
		// E.g. goods 28.00, a selected type-1 coupon of 5 and freight 6 show as the prefix
		// followed by 29.00.
		totalView.setText(getPricePrefix(this) + String.format(Locale.US, "%.2f", goodsTotal - getDiscount(this) + freight));
	}

	/** Lists a group's lines (freight, promotions) as "name label" rows in the layout. */
	public void showPromotions(List lines, LinearLayout layout) {
		// Old rows are removed first, so calling this again for the same layout replaces the lines
		// rather than adding to them; a null list leaves the layout empty.
		layout.removeAllViews();
		for (int i = 0; lines != null && i < lines.size(); i++) {
			CartItemInfo line = (CartItemInfo) lines.get(i);
			TextView text = new TextView(activity);
			text.setText(line.name + "  " + line.label);
			layout.addView(text);
		}
	}

	/** Offers a group's coupons; the one picked becomes the group's only selected coupon. */
	public static void showCouponDialog(final WeShopOrderCartView view, final int groupId, List promotions,
			final ArrayList groupCoupons) {
		final CartPromoAdapter couponAdapter = new CartPromoAdapter(view, view.activity, groupCoupons);
		new AlertDialog.Builder(view.activity).setTitle(R.string.cart_coupons)
				.setAdapter(couponAdapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Single choice: picking index 1 of three coupons marks only that one
						// selected and clears the other two, so getDiscount counts one coupon for
						// the group.
						for (int i = 0; i < groupCoupons.size(); i++)
							((CouponItem) groupCoupons.get(i)).selected = i == which;
						// The group's ShopCouponChoice, the one kept in couponItems, takes the
						// picked coupon's id.
						for (ShopCouponChoice chosen : view.couponItems)
							if (chosen.shopId == groupId) {
								chosen.selected = true;
								chosen.couponId = ((CouponItem) groupCoupons.get(which)).id;
							}
						// Redraws the rows and recomputes the total so the new discount shows at
						// once.
						view.adapter.notifyDataSetChanged();
						view.showTotal();
					}
				}).setNegativeButton(R.string.popup_cancel, new CancelDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static CartAdapter getAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}

	public static String getCartId(WeShopOrderCartView view) {
		// cartInfo is set only by a successful load, so calling this before then throws a
		// NullPointerException.
		return view.cartInfo.cartId;
	}

	public static CartResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.getResources().getString(R.string.cart_currency);
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		return view.getResources().getString(R.string.cart_total_prefix);
	}

	/** The discounts of the selected coupons of type 1 and 3. */
	public static double getDiscount(WeShopOrderCartView view) {
		double discount = 0;
		// Runs over every group; selected coupons of any other type add nothing. E.g. a selected
		// type-1 coupon of 5 and a selected type-3 coupon of 2 in another group give 7.
		for (ArrayList<CouponItem> groupCoupons : view.couponMap.values())
			for (CouponItem coupon : groupCoupons)
				if (coupon.selected && (coupon.type == 1 || coupon.type == 3))
					discount += coupon.discount.value;
		return discount;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	public static double getFreight(WeShopOrderCartView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderCartView view, double freight) {
		view.freight = freight;
	}

	public static int getFreightReceiverId(WeShopOrderCartView view) {
		return view.freightReceiverId;
	}

	public static void setFreightReceiverId(WeShopOrderCartView view, int id) {
		view.freightReceiverId = id;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, int id) {
		view.selectedCouponId = id;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getEmptyAddressView(WeShopOrderCartView view) {
		return view.emptyAddressView;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		Dialogs.showMessage(activity, message, null);
	}

	/** Forgets the remarks and coupons of an earlier submit, so that a retry sends them once. */
	public static void clearSubmitParams(WeShopOrderCartView view) {
		view.sellerComments = "";
		view.coupons = "";
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		// Plain concatenation: the caller supplies any separators, and nothing is removed until
		// clearSubmitParams empties the string.
		view.sellerComments += param;
	}

	public static String getSellerComments(WeShopOrderCartView view) {
		return view.sellerComments;
	}

	public static void appendCoupon(WeShopOrderCartView view, String param) {
		view.coupons += param;
	}

	public static String getCoupons(WeShopOrderCartView view) {
		return view.coupons;
	}
}
