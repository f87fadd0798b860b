package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's coupons (/weshop/coupon/wsusercouponlist): the coupons of the page, the extra ones
 * listed after them, and which page it is of how many (null when the server sent none).
 */
public class CouponListResponse {
	public ResponseStatus status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> extraCoupons;
	public PageInfo pageInfo;

	/**
	 * Same shape as ContentListResult.PageInfo, but a separate class that is not Serializable.
	 */
	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	/**
	 * Both coupon lists are empty, never null, when their keys are absent.
	 */
	public CouponListResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		coupons = list(json.optJSONArray("coupons"));
		extraCoupons = list(json.optJSONArray("extraCoupons"));
		JSONObject page = json.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("currentPage");
			pageInfo.pageCount = page.optInt("pageCount");
		}
	}

	/**
	 * A null array gives an empty list; order is kept.
	 */
	private static ArrayList<CouponItem> list(JSONArray array) {
		ArrayList<CouponItem> items = new ArrayList<CouponItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CouponItem(array.optJSONObject(i)));
		return items;
	}
}
