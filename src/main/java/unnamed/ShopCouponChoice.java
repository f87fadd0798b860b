package unnamed;

/**
 * The coupon chosen for one shop of the cart: the submit sends couponId as counponId_{shopId} when
 * selected (id -1 is the "no coupon" choice, which is not sent).
 */
public class ShopCouponChoice {
	public boolean selected;
	/**
	 * Starts at -1, the no-coupon choice, until one is picked.
	 */
	public int couponId = -1;
	public int shopId;

	public ShopCouponChoice(int shopId) {
		this.shopId = shopId;
	}
}
