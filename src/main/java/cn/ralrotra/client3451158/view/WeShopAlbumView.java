/*
 * Lists the device's pictures from the external DCIM folder tree (.jpg, .jpeg and .png files) in a
 * grid with tick marks, and keeps the chosen pictures in photos, whose last entry is the one the
 * caller passed in. init must run first. It reads the incoming list, inflates the layout, scans
 * the folders, derives each picture's tick from photos, then wires both grids, the camera holder,
 * the OK button and the camera result. toggle and add keep selection.checked, photos and the count
 * text in step. The static accessors at the end expose the private fields to other code.
 */
package cn.ralrotra.client3451158.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumHolder;
import unnamed.AlbumPhoto;

/**
 * The picture picker (page 200007): the pictures on the device (DCIM) to tick, the camera, and
 * the chosen ones (up to 9; a tap removes one) shown with "n/9". OK returns them, the cover last,
 * as "SelectedPics" with result 50000.
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Chosen pictures in display order. init leaves at least one entry here, and add always
	 * inserts just before the last entry.
	 */
	private ArrayList<AlbumPhoto> photos;
	/**
	 * ids and checked are filled in init: first the scan, then one flag per id.
	 */
	private Selection selection = new Selection();
	private BaseAdapter selectionAdapter;
	private AlbumAdapter photoAdapter;
	/**
	 * Last count written to countText, refreshed from the adapter by showCount.
	 */
	private int photoCount;
	private TextView countText;
	private TextView limitView;
	private Animation limitAnimation;
	/**
	 * The file added as a picture when request 50001 comes back with RESULT_OK. It is only
	 * assigned through setCameraPath.
	 */
	private String cameraPath;

	/** The device's pictures (their paths) and which of them are ticked. */
	public static class Selection {
		public ArrayList<String> ids = new ArrayList<String>();
		public ArrayList<Boolean> checked = new ArrayList<Boolean>();
	}

	public WeShopAlbumView(Context context) {
		super(context);
	}

	/** Shows the pictures chosen so far ("SelectedPics", or just the "CoverInfo" entry). */
	public void init(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// A missing or empty list falls back to a one-entry list holding the cover, so photos is
		// never empty after this step.
		photos = intent.getParcelableArrayListExtra("SelectedPics");
		if (photos == null || photos.isEmpty()) {
			photos = new ArrayList<AlbumPhoto>();
			photos.add((AlbumPhoto) intent.getSerializableExtra("CoverInfo"));
		}
		inflate(activity, R.layout.album_picker, this);
		countText = (TextView) findViewById(R.id.album_count);
		limitView = (TextView) findViewById(R.id.album_limit);
		// Fades the limit text from 20% to full opacity over 300 ms, played three times (one run
		// plus two repeats), when a pick is refused.
		limitAnimation = new AlphaAnimation(0.2f, 1.0f);
		limitAnimation.setDuration(300);
		limitAnimation.setRepeatCount(2);
		// The scan has to finish before the loop below, which adds exactly one checked flag per
		// found id; SelectionAdapter reads both lists by the same position.
		findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		for (String id : selection.ids) {
			boolean chosen = false;
			for (AlbumPhoto photo : photos)
				chosen |= photo.type == 1 && photo.id.equals(id);
			selection.checked.add(chosen);
		}
		selectionAdapter = new SelectionAdapter();
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setAdapter(selectionAdapter);
		// Grid positions map directly onto selection's indices, since SelectionAdapter serves ids
		// in order.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				toggle(position);
			}
		});
		photoAdapter = new AlbumAdapter(this);
		((GridView) findViewById(R.id.album_chosen)).setAdapter(photoAdapter);
		new AlbumHolder(this, findViewById(R.id.album_camera));
		// OK returns photos as they stand, with the entry received last still at the end, and then
		// closes the activity.
		findViewById(R.id.album_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent data = new Intent();
				data.putParcelableArrayListExtra("SelectedPics", photos);
				WeShopAlbumView.this.activity.setResult(50000, data);
				WeShopAlbumView.this.activity.finish();
			}
		});
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only a camera shot that succeeded is added, and only while photos holds fewer
				// than 10 entries. The taken file gets no grid tick, because add does not touch
				// selection.
				if (requestCode == 50001 && resultCode == Activity.RESULT_OK && photos.size() < 10)
					add(new AlbumPhoto(1, cameraPath));
			}
		});
		// Shows the starting count before any tap.
		showCount();
	}

	/**
	 * Walks dir depth-first, recursing into subdirectories and adding the absolute path of each
	 * matching file in listFiles order. listFiles gives null for a missing or unreadable
	 * directory, and the loop condition turns that into no entries.
	 */
	private void findPictures(File dir) {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Lowercasing lets names such as PHOTO.JPG match as well.
			String name = files[i].getName().toLowerCase();
			if (files[i].isDirectory())
				findPictures(files[i]);
			else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
				selection.ids.add(files[i].getAbsolutePath());
		}
	}

	/** Ticks or unticks a device picture; a tenth one is refused with the limit's blink. */
	private void toggle(int position) {
		String id = selection.ids.get(position);
		// Unticking removes every type-1 entry with this path, not just the first one. The i--
		// keeps the index on the element that slid into the removed slot.
		if (selection.checked.get(position)) {
			selection.checked.set(position, false);
			for (int i = 0; i < photos.size(); i++)
				if (photos.get(i).type == 1 && photos.get(i).id.equals(id))
					photos.remove(i--);
			photoAdapter.notifyDataSetChanged();
			showCount();
		} else if (photos.size() < 10) {
			selection.checked.set(position, true);
			add(new AlbumPhoto(1, id));
		} else {
			limitView.startAnimation(limitAnimation);
		}
		// The device grid redraws in every branch, so the tick marks follow checked.
		selectionAdapter.notifyDataSetChanged();
	}

	/** Adds a chosen picture before the cover. */
	private void add(AlbumPhoto photo) {
		// Index size()-1 puts the new picture just before the current last entry. For example, [a,
		// cover] becomes [a, b, cover].
		photos.add(photos.size() - 1, photo);
		photoAdapter.notifyDataSetChanged();
		showCount();
	}

	/**
	 * Takes the count from photoAdapter rather than from photos, and always writes it over 9.
	 */
	private void showCount() {
		photoCount = photoAdapter.getCount();
		countText.setText(photoCount + "/9");
	}

	/**
	 * Serves selection.ids as the device grid; each item id is its position.
	 */
	private class SelectionAdapter extends BaseAdapter {
		public int getCount() {
			return selection.ids.size();
		}

		public Object getItem(int position) {
			return selection.ids.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = inflate(activity, R.layout.album_picker_item, null);
			// inSampleSize 8 decodes at one eighth of the width and height (1/64 of the pixels).
			// For example, a 4000x3000 photo is decoded as 500x375.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 8;
			((ImageView) convertView.findViewById(R.id.album_item_image))
					.setImageBitmap(BitmapFactory.decodeFile(selection.ids.get(position), options));
			// INVISIBLE rather than GONE keeps the cell's layout the same whether or not the
			// picture is ticked.
			convertView.findViewById(R.id.album_item_check)
					.setVisibility(selection.checked.get(position) ? VISIBLE : INVISIBLE);
			return convertView;
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList<AlbumPhoto> getPhotos(WeShopAlbumView v) {
		return v.photos;
	}

	public static Selection getSelection(WeShopAlbumView v) {
		return v.selection;
	}

	public static BaseAdapter getSelectionAdapter(WeShopAlbumView v) {
		return v.selectionAdapter;
	}

	public static AlbumAdapter getPhotoAdapter(WeShopAlbumView v) {
		return v.photoAdapter;
	}

	public static void setPhotoCount(WeShopAlbumView v, int count) {
		v.photoCount = count;
	}

	public static TextView getCountText(WeShopAlbumView v) {
		return v.countText;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static TextView getLimitView(WeShopAlbumView v) {
		return v.limitView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView v) {
		return v.limitAnimation;
	}
}
