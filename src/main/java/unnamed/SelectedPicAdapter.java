/*
 * Shows the evaluation's pictures as square cells a quarter of the screen wide, each built anew on
 * every call with no view reuse. A picture of type 0 draws as a "+" cell that opens the picker;
 * any other draws its file, decoded at reduced size, with its upload progress shown as a
 * percentage. getPic hands PicUploadTask the picture at a position.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * The evaluation's chosen pictures, each with its upload state, and last the entry that opens the
 * picker again.
 */
public final class SelectedPicAdapter extends BaseAdapter {
	private WeShopEvaluationView view;
	private ArrayList<AlbumPhoto> pics;

	public SelectedPicAdapter(WeShopEvaluationView view, ArrayList<AlbumPhoto> pics) {
		this.view = view;
		this.pics = pics;
	}

	public AlbumPhoto getPic(int position) {
		return pics.get(position);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumPhoto photo = pics.get(position);
		// A 720-pixel-wide screen gives 180-pixel cells.
		int size = WeShopEvaluationView.getActivity(view).screenWidth / 4;
		FrameLayout cell = new FrameLayout(parent.getContext());
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		if (photo.type == 0) {
			TextView add = new TextView(parent.getContext());
			add.setText("+");
			add.setTextSize(32);
			cell.addView(add);
			cell.setOnClickListener(new PickPicClickListener(view));
			return cell;
		}
		ImageView image = new ImageView(parent.getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at a quarter of each side, about a sixteenth of the pixels, since the cell is
		// far smaller than a photo; photo.id is used as the file path.
		options.inSampleSize = 4;
		image.setImageBitmap(BitmapFactory.decodeFile(photo.id, options));
		cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		TextView state = new TextView(parent.getContext());
		state.setText(photo.uploadProgress + "%");
		cell.addView(state);
		return cell;
	}
}
