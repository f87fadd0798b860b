package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop's home page (/weshop/shop/wsindex): its name, the query that names it in the product
 * search, and its product categories. Travels to the page as the "ShopHomeIndex" extra.
 */
public class ShopHomeResult implements Serializable {
	public ResponseStatus status;
	public String title;
	public String queryString;
	public ArrayList<Category> categories = new ArrayList<Category>();

	/** One product category; id 0 is every product. */
	public static class Category implements Serializable {
		/**
		 * A long, unlike the int ids of the other answers.
		 */
		public long id;
		public String name;
	}

	/**
	 * A missing title or queryString reads as empty; a missing categories list leaves the list
	 * empty.
	 */
	public ShopHomeResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		queryString = json.optString("queryString");
		JSONArray list = json.optJSONArray("categories");
		for (int i = 0; list != null && i < list.length(); i++) {
			Category category = new Category();
			// A missing id reads as 0, the id of every product.
			category.id = list.optJSONObject(i).optLong("id");
			category.name = list.optJSONObject(i).optString("name");
			categories.add(category);
		}
	}
}
