/*
 * Fetches a bitmap for the given image address on the AsyncTask's worker thread, then, back on the
 * UI thread, sets it as the view's background.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a picture from the server and makes it the background of a view.
 */
public final class BackgroundImageLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private Activity activity;
	private View view;
	private String url;

	public BackgroundImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.request(activity, ApiClient.buildImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null, so onPostExecute leaves the view's current background
			// untouched.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
