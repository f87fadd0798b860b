/*
 * Builds the full-screen album from one of two intent extras: a Gallery shows the pictures and a
 * white counter line tracks the selected one. When an AlbumActivity hosts the layout, it receives
 * the paths, the gallery and the counter, and this class blocks the gallery's own touch handling
 * so that only the activity's swipe handling moves it.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.AlbumActivity;
import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;

/**
 * The album: pictures one at a time, flipped by swiping, under a "n/total" line. It shows the
 * intent's "piclist" (the product's pictures, for AlbumActivity) or "Pictures" (the pictures
 * buyers posted, page 200002).
 */
public final class AlbumLayout extends RelativeLayout implements AdapterView.OnItemSelectedListener,
		View.OnTouchListener {
	private BaseActivity activity;
	private String[] paths;
	private TextView positionView;

	public AlbumLayout(BaseActivity activity, AlbumActivity album) {
		super(activity);
		this.activity = activity;
		setBackgroundColor(Color.BLACK);
		// "piclist" wins when present. Otherwise the URLs come from the "Pictures" list, and when
		// both are absent paths stays empty.
		paths = activity.getIntent().getStringArrayExtra("piclist");
		if (paths == null) {
			ArrayList<PicItem> pictures = (ArrayList<PicItem>) activity.getIntent().getSerializableExtra("Pictures");
			paths = new String[pictures == null ? 0 : pictures.size()];
			for (int i = 0; i < paths.length; i++)
				paths[i] = pictures.get(i).picUrl;
		}
		Gallery gallery = new Gallery(activity);
		gallery.setAdapter(new PictureAdapter());
		gallery.setOnItemSelectedListener(this);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		positionView = new TextView(activity);
		positionView.setTextColor(Color.WHITE);
		positionView.setTextSize(16);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_HORIZONTAL);
		addView(positionView, params);
		// Three pictures give the arguments 1 and 3; no pictures give 0 and 0, so the counter
		// never claims a first picture that does not exist.
		positionView.setText(activity.getString(R.string.album_position, paths.length == 0 ? 0 : 1, paths.length));
		// A null album means another screen hosts the layout: the gallery then keeps its own touch
		// handling and nothing is handed over.
		if (album != null) {
			AlbumActivity.setImagePaths(album, paths);
			AlbumActivity.setGallery(album, gallery);
			AlbumActivity.setTitleView(album, positionView);
			// The touch listener returns true, which consumes every touch before the Gallery can
			// fling.
			gallery.setOnTouchListener(this);
		}
	}

	/** In AlbumActivity its swipe listener flips the pictures, so the strip itself takes no touch. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position is zero-based, so selecting the third of five pictures passes 3 and 5.
		positionView.setText(activity.getString(R.string.album_position, position + 1, paths.length));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** One picture, screen-wide. */
	private final class PictureAdapter extends BaseAdapter {
		public int getCount() {
			return paths.length;
		}

		public Object getItem(int position) {
			return paths[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled view when the Gallery offers one and creates a new ImageView only
			// otherwise.
			ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
			image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Asks buildImageUrl for a square screenWidth picture (its w and h are both
			// screenWidth); full http URLs pass through unchanged.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, paths[position],
					activity.screenWidth), image, activity.defaultImage, activity.screenWidth, activity.screenWidth, null, 0);
			return image;
		}
	}
}
