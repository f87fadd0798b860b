package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;

/**
 * Builds the server URLs: the base address (from the server_url string unless an item names its
 * own host), the page extension, and the query parameters that every call carries.
 */
public final class UrlBuilder {
	public static String extension = "json";
	/** The session string the passport login returned; sent with every call. */
	public static String loginString = "";

	public static String getBaseUrl(Context context, String host) {
		String base = host == null || host.equals("") ? context.getString(R.string.server_url) : host;
		// Adds a scheme only when the base doesn't start with "http", so an "https" base is kept.
		if (!base.startsWith("http"))
			base = "http://" + base;
		// Strips every trailing slash, so "a//" becomes "a".
		while (base.endsWith("/"))
			base = base.substring(0, base.length() - 1);
		return base;
	}

	/** The common query parameters, starting with "&". */
	public static String getCommonParams(Context context) {
		// Null values go as empty parameters; each value is URL-encoded.
		return "&loginstr=" + URLEncoder.encode(loginString == null ? "" : loginString)
				+ "&token=" + URLEncoder.encode(MyApplication.token == null ? "" : MyApplication.token);
	}
}
