/*
 * Static helpers that each stand alone and share no state: a connectivity check, rounded
 * dp-to-pixel conversion, drawable lookup by resource name, a hex digest of a string for naming
 * cache files, and conversion of any drawable to a bitmap drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Small helpers: the network check, dp to pixels, resource ids by name, cache file names, and
 * drawables as bitmaps.
 */
public final class DensityUtils {
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// The active network info is null when there is no default network, so that case counts as
		// not available.
		return info != null && info.isConnected();
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getResourceId(Context context, String name) {
		// Returns 0 when no drawable with that name exists in this package.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static String hash(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			// If the digest fails, the fallback is the shorter hex of the string's hashCode, so
			// the same text still maps to the same name.
			return Integer.toHexString(text.hashCode());
		}
	}

	public static BitmapDrawable fromDrawable(Drawable drawable) {
		if (drawable instanceof BitmapDrawable)
			return (BitmapDrawable) drawable;
		// Drawables with no intrinsic size report -1, and a bitmap needs sides of at least 1,
		// hence the clamp.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return new BitmapDrawable(bitmap);
	}

	public static Bitmap toBitmap(BitmapDrawable drawable) {
		return drawable.getBitmap();
	}
}
