/*
 * As an AsyncTask, the download and file write run off the UI thread and return the file. On any
 * exception, including a failed decode that leaves the bitmap null, the result is null instead.
 * onPostExecute then shows one toast on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client3451158.ImageViewerActivity;
import cn.ralrotra.client3451158.R;

/**
 * Fetches the viewer's picture at full size and saves it among the app's pictures; a toast says
 * where, or that it failed.
 */
public final class ImageLoadTask extends AsyncTask<Object, Object, File> {
	private final ImageViewerActivity activity;
	private final String sourceId;

	public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected File doInBackground(Object... params) {
		try {
			Bitmap bitmap = HttpClient.request(activity, ApiClient.buildImageUrl(activity, sourceId, 0, 0));
			// The name depends only on sourceId's hash, so saving the same picture again
			// overwrites the same file.
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_" + DensityUtils.hash(sourceId) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		String text = file == null ? activity.getString(R.string.loading_error) : activity.getString(R.string.image_saved) + " " + file.getPath();
		Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
	}
}
