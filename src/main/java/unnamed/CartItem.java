package unnamed;

import java.io.Serializable;

/**
 * One row of the checkout list. A row with a name is a shop's row (its total, and the message to
 * the seller typed into it); a row without one is a product of that shop's group (title, quantity,
 * price, original price, tag and remark), whose group promotions and coupons it shows when
 * hasPromotion is set.
 */
public class CartItem implements Serializable {
	/**
	 * Null for a product row; set only on a shop's row.
	 */
	public String name;
	public double price;
	/**
	 * These fields start empty, not null, so a row can show them directly.
	 */
	public String title = "";
	public String quantity = "";
	public String priceText = "";
	public Money originalPrice = new Money(null);
	public boolean hasPromotion;
	public int groupId;
	public int remarkState;
	public String remark = "";
	public int tagState;
	public String tag = "";
}
