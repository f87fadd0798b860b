/*
 * Loads a remote image in the background for the HTML-mode screen and shows it in the given image
 * view. The first parameter is the URL. A file cached under a name built from the URL hash is
 * reused when present. Otherwise the image is downloaded, scaled to 60% of the display width and
 * written to that cache. onPostExecute shows the bitmap, makes it clickable when the ad type is 0
 * and marks the activity ready, and it counts down the shared latch whether or not a bitmap
 * arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3451158.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoaderTask extends AsyncTask {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	public IconLoaderTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return loadBitmap((String[])params);
	}
	private Bitmap loadBitmap(String... params) {
		Bitmap bitmap = null;
		try {
			//读取参数
			String url = params[0];
			//载入图片
			String cacheFileName = "ZHUI_ICONCACHE_"+DensityUtils.hash(url)+".png";
			// A cached file is used as it is, whatever the current display width.
			if (this.activity.getFileStreamPath(cacheFileName).exists()) {//优先查找缓存
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheFileName).getAbsolutePath());
			} else {
				//执行HTTP请求
				Bitmap origin = HttpClient.request(this.context, url);
				//缩放到设定宽度
				int h = origin.getHeight();
				int w = origin.getWidth();
				// Example: on a 720-pixel-wide display the width is 60*720/100 = 432, so a 200x100
				// source gets height 432*100/200 = 216.
				int scaledHeight = (60*this.activity.getWindowManager().getDefaultDisplay().getWidth()/100)*h/w;
				bitmap = Bitmap.createScaledBitmap(origin, 60*this.activity.getWindowManager().getDefaultDisplay().getWidth()/100, scaledHeight, true);
				origin.recycle();
				//写入文件缓存
				FileOutputStream out = this.activity.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			// A failure before the bitmap is assigned returns null; a failure while writing the
			// cache still returns the scaled bitmap.
			e.printStackTrace();
		}
		return bitmap;
	}
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap data = (Bitmap)result;
		if (data!=null) {
			this.imageView.setImageBitmap(data);
			if (this.activity.advInfo.type==0) {
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.markReady(this.activity, true);
		}
		HtmlModeActivity.getLoadLatch().countDown();
	}
}
