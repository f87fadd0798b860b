package unnamed;

/**
 * What a product page loads: its query (the product's "&ItemId=..") and whether there is a product
 * detail to load at all.
 */
public class DetailPageParams {
	public Config config = new Config();
	public String detailParam;

	public static class Config {
		public boolean loadDetail;
	}

	public DetailPageParams(ActionItem item) {
		detailParam = item.actionParam;
		// detailParam must not be null; an empty query means there is no product detail to load.
		config.loadDetail = !detailParam.equals("");
	}
}
