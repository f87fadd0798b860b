package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads pictures (from the server, or a file on the device) into image views in the background,
 * showing the placeholder until the picture is there, and keeps the pictures it loaded.
 */
public final class ImageLoader {
	/**
	 * Keyed by URL and never emptied; it lives as long as this loader.
	 */
	private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public ImageLoader(Activity activity) {
	}

	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width, int height,
			Object unused, int flag) {
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		load(context, url, view);
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, String unused,
			int flag) {
		load(context, url, view);
	}

	private void load(final Context context, final String url, final ImageView view) {
		// Without a URL the view keeps what it already shows.
		if (url == null || url.equals(""))
			return;
		// A cached picture is set at once, without starting a task.
		if (cache.containsKey(url)) {
			view.setImageBitmap(cache.get(url));
			return;
		}
		new AsyncTask<Object, Object, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Object... params) {
				try {
					// Anything not starting with "http" is taken as a file path on the device.
					if (!url.startsWith("http"))
						return BitmapFactory.decodeFile(url);
					return HttpClient.request(context, url);
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// On failure the placeholder, if one was given, stays.
				if (bitmap == null)
					return;
				// onPostExecute runs on the UI thread, where the view may be changed.
				cache.put(url, bitmap);
				view.setImageBitmap(bitmap);
			}
		}.execute();
	}
}
