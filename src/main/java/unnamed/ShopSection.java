package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A shop's part of a user's page: the shop's products, under the key "products" in the same form
 * as a product search page.
 */
public class ShopSection implements Serializable {
	public ProductListResponse products;

	public ShopSection(JSONObject json) {
		JSONObject list = json.optJSONObject("products");
		// A missing products object becomes an empty one, so products is never null.
		products = new ProductListResponse(list == null ? new JSONObject() : list);
	}
}
