package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product page (/weshop/item/WsItemDetail): the product (info: its query, title, price, SKUs,
 * description and pictures), the page's menu items and its shop. The product's latest comments
 * (history) and the pictures buyers posted with them are loaded apart and kept here too.
 */
public class DetailResult {
	public ResponseStatus status;
	public Info info = new Info();
	public ArrayList<DetailItem> items;
	public Shop shop = new Shop();
	/**
	 * The constructor never fills history or pictures; both start empty.
	 */
	public History history = new History();
	public ArrayList<PicItem> pictures = new ArrayList<PicItem>();

	public static class Info {
		public long id;
		/** The product's query, "&ItemId=..", that buying it starts from. */
		public String url;
		public String title;
		public String content;
		public ListItemData.Price price = new ListItemData.Price();
		public ArrayList<Sku> skus = new ArrayList<Sku>();
		public ArrayList<String> pictures = new ArrayList<String>();
	}

	public static class Sku {
		public long id;
		public String name;
	}

	/** The shop selling the product, its owner (uid, whose page is hpUid) and where its pictures are. */
	public static class Shop {
		public long shopId;
		public long uid;
		public long hpUid;
		public String name;
		public ActionItem action;
		public Link detail = new Link();
	}

	public static class Link {
		public String url;
	}

	public static class History {
		public ArrayList<CommentItem> entries = new ArrayList<CommentItem>();
	}

	/**
	 * Without "info" or "shop", their defaults remain: ids 0, strings null, empty lists and
	 * shop.action null.
	 */
	public DetailResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONObject product = json.optJSONObject("info");
		if (product != null) {
			info.id = product.optLong("id");
			info.url = product.optString("url");
			info.title = product.optString("title");
			info.content = product.optString("content");
			// price.value is NaN when "price" is missing or not a number.
			info.price.value = product.optDouble("price");
			JSONArray skus = product.optJSONArray("skus");
			for (int i = 0; skus != null && i < skus.length(); i++) {
				Sku sku = new Sku();
				// Each "skus" element is expected to be a JSON object.
				sku.id = skus.optJSONObject(i).optLong("id");
				sku.name = skus.optJSONObject(i).optString("name");
				info.skus.add(sku);
			}
			JSONArray pictures = product.optJSONArray("pictures");
			for (int i = 0; pictures != null && i < pictures.length(); i++)
				info.pictures.add(pictures.optString(i));
		}
		// items is never null, since DetailItem.list always returns a list.
		items = DetailItem.list(json.optJSONArray("items"));
		JSONObject seller = json.optJSONObject("shop");
		if (seller != null) {
			shop.shopId = seller.optLong("shopId");
			shop.uid = seller.optLong("uid");
			shop.hpUid = seller.optLong("hpUid");
			shop.name = seller.optString("name");
			// Once "shop" is present, shop.action is never null: without "action" it is parsed
			// from an empty object.
			shop.action = new ActionItem(seller.optJSONObject("action") == null ? new JSONObject()
					: seller.optJSONObject("action"));
			shop.detail.url = seller.optString("detailUrl");
		}
	}
}
