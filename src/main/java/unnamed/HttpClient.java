/*
 * Every call goes through fetch. It opens a connection with a 15 s connect and 30 s read timeout.
 * When a form is given it writes it as a UTF-8 body, which makes the request a POST. It then reads
 * the whole answer into memory. JSON callers decode the bytes as UTF-8 and parse them, so a body
 * that is not JSON throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * The app's HTTP calls: a request returns the server's JSON answer parsed, or the picture at a URL;
 * a post sends its form-encoded parameters (passwords) in the body, out of the URL.
 */
public final class HttpClient {
	public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean noSession)
			throws Exception {
		ApiClient.logDebug("HttpClient", url);
		return new JSONObject(new String(fetch(url, null), "UTF-8"));
	}

	public static JSONObject post(Context context, String url, String form) throws Exception {
		ApiClient.logDebug("HttpClient", url);
		return new JSONObject(new String(fetch(url, form), "UTF-8"));
	}

	public static Bitmap request(Context context, String url) throws Exception {
		byte[] data = fetch(url, null);
		// decodeByteArray returns null for bytes that are not an image, so this can return null
		// without throwing.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] fetch(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.getOutputStream().write(form.getBytes("UTF-8"));
			}
			// For status 400 and above the error body is read instead, so a server error answer
			// reaches the caller like a normal one.
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream()
					: connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			// Runs whether reading succeeded or threw, so the connection is always released.
			connection.disconnect();
		}
	}
}
