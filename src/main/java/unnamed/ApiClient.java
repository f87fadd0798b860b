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
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, String.valueOf(message), e);
	}

	/** The URL of a picture on the server, asked for at the given size (0 keeps its own). */
	public static String buildImageUrl(Context context, String src, int width, int height) {
		if (src == null || src.equals("") || src.startsWith("http"))
			return src;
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
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/**
	 * What a link asks for. "actionitems:<id>" opens that action group; a Jump.aspx link on the
	 * server runs the action its query names (or names an action group); any other link loads in
	 * the web view.
	 */
	public static UrlAction handleUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		if (url.startsWith("actionitems:")) {
			action.actionType = ActionType.ACTIONGROUP;
			action.actionId = url.substring("actionitems:".length());
			Dialogs.openActionGroup(context, Integer.parseInt(action.actionId));
		} else if (url.indexOf("Jump.aspx?") < 0) {
			action.loadInWebView = true;
		} else {
			Uri uri = Uri.parse(url);
			if (uri.getQueryParameter("ActionItems") != null) {
				action.actionType = ActionType.ACTIONGROUP;
				action.actionId = uri.getQueryParameter("ActionItems");
			} else {
				ActionItem item = new ActionItem();
				item.zid = parseInt(uri.getQueryParameter("ZID"));
				item.actionId = parseInt(uri.getQueryParameter("ActionID"));
				item.actionType = parseInt(uri.getQueryParameter("Type"));
				item.sourceId = String.valueOf(uri.getQueryParameter("SourceID"));
				item.actionParam = String.valueOf(uri.getQueryParameter("ActionParam"));
				action.actionType = ActionType.ACTION;
				action.actionId = String.valueOf(item.actionId);
				Dialogs.openAction(context, item, null);
			}
		}
		return action;
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return 0;
		}
	}

	/** The app's own analytics (callers check that the analytics string is "2"): a log line. */
	public static void initAnalytics(Activity activity) {
		logDebug("Analytics", "start " + activity.getClass().getSimpleName());
	}

	public static void onAnalyticsResume(Activity activity) {
		logDebug("Analytics", "resume " + activity.getClass().getSimpleName());
	}

	public static void onAnalyticsPause(Activity activity) {
		logDebug("Analytics", "pause " + activity.getClass().getSimpleName());
	}

	/** An action page: its title and the items it lists (action 0 is the start screen's). */
	public static ApiResult loadAction(Context context, int zid, int actionId, String sourceId, String params,
			ActionItem item, boolean useCache) throws Exception {
		String host = item == null ? "" : item.server;
		return new ApiResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, host) + "/action/Action."
				+ UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId == null ? "" : sourceId) + (params == null ? "" : params)
				+ UrlBuilder.getCommonParams(context), 0, useCache, false));
	}
}
