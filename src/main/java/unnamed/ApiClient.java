package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.R;

/**
 * The app's server calls, one static method each (URL built by UrlBuilder, answer parsed into its
 * result class), with logging, picture URLs, link handling and the analytics switch.
 */
public final class ApiClient {
	public static void logDebug(String tag, String message) {
		// String.valueOf turns a null message into the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, String.valueOf(message), e);
	}

	/** The URL of a picture on the server, asked for at the given size (0 keeps its own). */
	public static String buildImageUrl(Context context, String src, int width, int height) {
		// Null, empty and absolute http or https sources come back unchanged, with no size added.
		if (src == null || src.equals("") || src.startsWith("http"))
			return src;
		// Uri.encode escapes "/" and spaces too. "pic/a b.jpg" at 320 gives base +
		// "/image/pic%2Fa%20b.jpg?w=320&h=320".
		return UrlBuilder.getBaseUrl(context, "") + "/image/" + Uri.encode(src) + "?w=" + width + "&h=" + height;
	}

	public static String buildImageUrl(Context context, String src, int size) {
		return buildImageUrl(context, src, size, size);
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Activity activity, String title, String message,
			boolean cancelable) {
		// The dialog is indeterminate; cancelable decides whether the back key can close it.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/**
	 * What a link asks for. "actionitems:<id>" opens that action group; a Jump.aspx link on the
	 * server runs the action its query names (or names an action group); any other link loads in
	 * the web view.
	 */
	public static UrlAction handleUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		// The group is opened here directly. A non-numeric id makes Integer.parseInt throw out of
		// handleUrl, unlike the Jump.aspx branch below.
		if (url.startsWith("actionitems:")) {
			// Opened here, so it is not an ACTIONGROUP the web clients would open a second time.
			action.actionType = ActionType.ACTION;
			action.actionId = url.substring("actionitems:".length());
			Dialogs.openActionGroup(context, Integer.parseInt(action.actionId));
		} else if (url.indexOf("Jump.aspx?") < 0) {
			action.loadInWebView = true;
		} else {
			Uri uri = Uri.parse(url);
			// ActionItems takes precedence over the other query values, and the group is left for
			// the caller to open.
			if (uri.getQueryParameter("ActionItems") != null) {
				action.actionType = ActionType.ACTIONGROUP;
				action.actionId = uri.getQueryParameter("ActionItems");
			} else {
				ActionItem item = new ActionItem();
				// Missing or non-numeric ZID, ActionID and Type become 0 through parseInt.
				item.zid = parseInt(uri.getQueryParameter("ZID"));
				item.actionId = parseInt(uri.getQueryParameter("ActionID"));
				item.actionType = parseInt(uri.getQueryParameter("Type"));
				// An absent SourceID or ActionParam becomes "" instead of null.
				item.sourceId = java.util.Objects.toString(uri.getQueryParameter("SourceID"), "");
				item.actionParam = java.util.Objects.toString(uri.getQueryParameter("ActionParam"), "");
				action.actionType = ActionType.ACTION;
				action.actionId = String.valueOf(item.actionId);
				Dialogs.openAction(context, item, null);
			}
		}
		return action;
	}

	/**
	 * Integer.parseInt throws on null as well as on bad text, and both cases end in 0.
	 */
	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return 0;
		}
	}

	/** The app's own analytics (callers check that the analytics string is "2"): a log line. */
	public static void initAnalytics(Activity activity) {
		// These hooks only write log lines.
		logDebug("Analytics", "start " + activity.getClass().getSimpleName());
	}

	public static void onAnalyticsResume(Activity activity) {
		logDebug("Analytics", "resume " + activity.getClass().getSimpleName());
	}

	public static void onAnalyticsPause(Activity activity) {
		logDebug("Analytics", "pause " + activity.getClass().getSimpleName());
	}

	/** The cart to check out; params is the cart page's actionParam (a direct buy names the product). */
	public static CartResult getCart(Context context, String params) throws Exception {
		// params goes in unencoded, so it must already be a valid query fragment.
		return new CartResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderCart."
				+ UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The direct-buy confirmation of a product query ("&itemId=..&SkuID=..") at a quantity and coupon. */
	public static OrderSubmitResult getOrderConfirm(Context context, String query, int quantity, int couponId)
			throws Exception {
		return new OrderSubmitResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderConfirm." + UrlBuilder.extension + "?" + query + "&BuyCount=" + quantity
				+ "&CouponID=" + couponId + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The pay provider's order for submitted orders (tids, comma separated), from /pay/PayGet. */
	public static PayResponse getPayOrder(Context context, String tids, int payType) throws Exception {
		// tids is encoded; "12,15" is sent as "12%2C15".
		return new PayResponse(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/pay/PayGet."
				+ UrlBuilder.extension + "?ActionID=0&SourceID=" + URLEncoder.encode(tids, "UTF-8") + "&ZID=0&PayType="
				+ payType + "&UIControl=1" + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The user's receiver addresses. */
	public static ReceiverInfoResult getReceiverInfo(Context context) throws Exception {
		return new ReceiverInfoResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverList." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0,
				false, false));
	}

	/** Saves an edited receiver address (all its fields, the default flag too). */
	public static ResponseStatus submitReceiver(Context context, ReceiverInfo info) throws Exception {
		// The numeric ids go in as they are. The four text fields are URL-encoded, and
		// URLEncoder.encode throws on a null field.
		return new ResponseStatus(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverEdit." + UrlBuilder.extension + "?ReceiverID=" + info.id + "&Province="
				+ info.province + "&City=" + info.cityId + "&District=" + info.district + "&postCode="
				+ URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8")
				+ "&receiverName=" + URLEncoder.encode(info.name, "UTF-8") + "&mobileNumber="
				+ URLEncoder.encode(info.mobile, "UTF-8") + "&IsDefault=" + info.isDefault
				+ UrlBuilder.getCommonParams(context), 0, false, false).optJSONObject("StatusInfo"));
	}

	/** Deletes a receiver address. */
	public static ResponseStatus deleteReceiver(Context context, ReceiverInfo info) throws Exception {
		return new ResponseStatus(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverDelete." + UrlBuilder.extension + "?ReceiverID=" + info.id
				+ UrlBuilder.getCommonParams(context), 0, false, false).optJSONObject("StatusInfo"));
	}

	/** The children of a region of the city tree (1 is the root, whose children are the provinces). */
	public static CityListResult loadCities(Context context, int parentId) throws Exception {
		// Unlike most calls here, it always passes true in the position that loadAction fills from
		// useCache.
		return new CityListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsCityList." + UrlBuilder.extension + "?ParentID=" + parentId
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/** A page of nearby shops of a category (0 = all) whose name or address holds the keyword. */
	public static ShopListResponse getAroundShops(Context context, int categoryId, String keyword, int page,
			int pageSize) throws Exception {
		// keyword must not be null; an empty string sends no filter text.
		return new ShopListResponse(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/shoploc/wsloclist." + UrlBuilder.extension + "?CategoryID=" + categoryId + "&keyword="
				+ URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** An action page: its title and the items it lists (action 0 is the start screen's). */
	public static ApiResult loadAction(Context context, int zid, int actionId, String sourceId, String params,
			ActionItem item, boolean useCache) throws Exception {
		// A null item uses the default server, as the "" host does elsewhere.
		String host = item == null ? "" : item.server;
		return new ApiResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, host) + "/action/Action."
				+ UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId == null ? "" : sourceId) + (params == null ? "" : params)
				+ UrlBuilder.getCommonParams(context), 0, useCache, false));
	}

	/** The web app an item names, with the advert shown at its start. */
	public static WebModeInfo loadWebMode(Context context, ActionItem item) throws Exception {
		// actionParam is appended raw after "&", and the item's cacheTime is passed as the third
		// request argument.
		return new WebModeInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, item.server) + "/html/WebMode."
				+ UrlBuilder.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
				+ URLEncoder.encode(item.sourceId, "UTF-8") + "&" + item.actionParam + UrlBuilder.getCommonParams(context),
				item.cacheTime, false, false));
	}

	/** A module page: apiPath is its path on the server, params its query. */
	public static ModulePage loadModulePage(Context context, String apiPath, String params) throws Exception {
		return new ModulePage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/" + apiPath + "."
				+ UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/**
	 * A page of an article, or of a person's or post's page, as the server prepares it: the item's
	 * source and id, or the web page at url; page n, optimised or not (noOptimize 1), for a screen
	 * this wide; refresh asks the server to prepare it afresh.
	 */
	public static ContentShowInfo loadContentInfo(Context context, String sourceId, int itemId, String url,
			String params, int page, int noOptimize, String navId, String refresh, int screenWidth, ActionItem item,
			boolean refreshNow) throws Exception {
		// sourceId, url and navId must not be null because each is URL-encoded. refreshNow turns
		// the cache flag off.
		return new ContentShowInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, item.server)
				+ "/content/ContentShow." + UrlBuilder.extension + "?ZID=" + item.zid + "&SourceID="
				+ URLEncoder.encode(sourceId, "UTF-8") + "&ItemID=" + itemId + "&Url=" + URLEncoder.encode(url, "UTF-8")
				+ "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + URLEncoder.encode(navId, "UTF-8")
				+ "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + "&" + params
				+ UrlBuilder.getCommonParams(context), item.cacheTime, !refreshNow, false));
	}

	/** A page of one of a post's lists (detailId names the post and the list). */
	public static DetailListResult getDetail(Context context, String detailId, int page, boolean useCache)
			throws Exception {
		return new DetailListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/content/DetailList." + UrlBuilder.extension + "?DetailID=" + URLEncoder.encode(detailId, "UTF-8")
				+ "&CurrentPage=" + page + UrlBuilder.getCommonParams(context), 0, useCache, false));
	}

	/** One page of the content list at apiPath (a server path, with its own query if any). */
	public static ContentListResult fetchPage(Context context, String apiPath, String extra, int page, int unused,
			int pageSize) throws Exception {
		// The path is split from its own query, which is then appended after the paging values.
		// "/s/list?cat=3" at page 2, size 20 gives "/s/list.<extension>?Page=2&PageSize=20&cat=3".
		int query = apiPath.indexOf('?');
		String path = query < 0 ? apiPath : apiPath.substring(0, query);
		String params = query < 0 ? "" : "&" + apiPath.substring(query + 1);
		return new ContentListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "."
				+ UrlBuilder.extension + "?Page=" + page + "&PageSize=" + pageSize + params + extra
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** One page of a grid's list, narrowed by its menu choice and its picture filter. */
	public static ContentListResult loadList(Context context, cn.ralrotra.client3451158.view.CListGridView.Params params,
			String extra, int page, int unused, int pageSize) throws Exception {
		// menuParam goes in raw; only filterId is encoded.
		return fetchPage(context, params.apiPath, extra + params.menuParam + "&FilterID="
				+ URLEncoder.encode(params.filterId), page, unused, pageSize);
	}

	/** Uploads the picture file at path; the server answers with the id it keeps it under. */
	public static UploadedPicGroup uploadPicture(Context context, String path) throws Exception {
		// The file's name and length travel in the query, and its bytes are the whole request
		// body.
		java.io.File file = new java.io.File(path);
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(UrlBuilder.getBaseUrl(
				context, "") + "/weshop/upload/WsUploadPic." + UrlBuilder.extension + "?name="
				+ URLEncoder.encode(file.getName()) + "&size=" + file.length() + UrlBuilder.getCommonParams(context))
				.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		java.io.OutputStream out = connection.getOutputStream();
		// java.nio.file is only on Android API 26 and later.
		java.nio.file.Files.copy(file.toPath(), out);
		out.close();
		// The "\A" delimiter makes next() return the whole reply as one token. An empty reply
		// throws NoSuchElementException.
		java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		UploadedPicGroup group = new UploadedPicGroup(new org.json.JSONObject(in.next()));
		in.close();
		return group;
	}

	/** One page of the list rows at listUrl. */
	public static ContentListResult getListData(Context context, String listUrl, int page, int pageSize)
			throws Exception {
		return fetchPage(context, listUrl, "", page, 0, pageSize);
	}

	/** One page of the user's orders, in the state that the page's own parameter (FilterType) picks. */
	public static OrderData getMyOrders(cn.ralrotra.client3451158.BaseActivity activity, long userId, int pageSize,
			int page) throws Exception {
		// Without an actionItem no filter is sent; otherwise its actionParam, such as
		// "FilterType=2", is appended after "&".
		String filter = activity.actionItem == null ? "" : "&" + activity.actionItem.actionParam;
		return new OrderData(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderList."
				+ UrlBuilder.extension + "?UserID=" + userId + "&PageSize=" + pageSize + "&CurrentPage=" + page + filter
				+ UrlBuilder.getCommonParams(activity), 0, false, false));
	}

	/** One order with its products, summary and actions. */
	public static OrderDetailData loadOrderDetail(Context context, int orderId) throws Exception {
		return new OrderDetailData(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderDetail." + UrlBuilder.extension + "?OID=" + orderId
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The logistics of the order (and package) that the parameters name. */
	public static LogisticResult getLogistics(Context context, String params) throws Exception {
		return new LogisticResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/order/WsOrderLogistics." + UrlBuilder.extension + "?" + params
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The shop user's own data; refused when nobody is logged in. */
	public static UserInfoResult loadUserInfo(Context context) throws Exception {
		return new UserInfoResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
				+ UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** A user's home page; params is "&hpUid=N", or empty for the user's own. */
	public static HomePage getHomePage(Context context, String params, int page, int pageSize) throws Exception {
		// An empty params asks for the logged-in user's own page.
		return new HomePage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
				+ UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + params
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** Follows the user. */
	public static MemberActionResult submitMemberAction(Context context, int memberId) throws Exception {
		return new MemberActionResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsMemberFollow." + UrlBuilder.extension + "?hpUid=" + memberId
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** One page of what the users that the user follows did. */
	public static DynamicListResult getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new DynamicListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/user/WsFriendDynamics." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize="
				+ pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** One page of the comments that params ("&ItemId=..&Uid=..", "&self=1" for one's own) name. */
	public static CommentListResult getCommentList(Context context, String params, int page, int pageSize)
			throws Exception {
		return new CommentListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/item/WsCommentList." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize="
				+ pageSize + params + UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/**
	 * Posts a comment on a product (itemId) or a user's page (uid), as a reply when replyCommentId
	 * is set, with uploaded pictures ("id,id,"); params, when given, name the target instead.
	 */
	public static SubmitResult postComment(Context context, long itemId, String content, long replyCommentId,
			long replyUserId, long uid, String picIds, String params) throws Exception {
		// content and picIds must not be null; "" means no pictures. params is appended after the
		// named values.
		return new SubmitResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/item/WsCommentAdd." + UrlBuilder.extension + "?ItemId=" + itemId + "&Uid=" + uid
				+ "&msg=" + URLEncoder.encode(content, "UTF-8") + "&ReplyCommentId=" + replyCommentId
				+ "&ReplyUserId=" + replyUserId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + params
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** Deletes one of the user's own comments. */
	public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
		return new ResponseStatus(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/item/WsCommentDelete." + UrlBuilder.extension + "?commentId=" + commentId
				+ UrlBuilder.getCommonParams(context), 0, false, false).optJSONObject("StatusInfo"));
	}

	/** A product page: the product that params ("&ItemId=..") names, its shop and its menu. */
	public static DetailResult getItemDetail(Context context, String params) throws Exception {
		return new DetailResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "")
				+ "/weshop/item/WsItemDetail." + UrlBuilder.extension + "?" + params
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}

	/** The detail that a product page links to (a server path with its query), e.g. its pictures. */
	public static DetailResult fetchDetail(Context context, String url) throws Exception {
		// url is appended straight after the base, so it must start with "/" and already carry its
		// "?".
		return new DetailResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + url
				+ UrlBuilder.getCommonParams(context), 0, false, false));
	}
}
