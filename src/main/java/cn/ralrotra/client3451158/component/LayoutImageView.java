package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import unnamed.ApiClient;
import unnamed.DensityUtils;

/**
 * A row of thumbnails: shows each image URL of a list (the photos of a comment, a banner) side by
 * side, loaded through the activity's image loader.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, ArrayList<String> images) {
		removeAllViews();
		int size = DensityUtils.dpToPx(activity, 60.0F);
		int gap = DensityUtils.dpToPx(activity, 4.0F);
		for (String url : images) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = gap;
			addView(image, params);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, size, size),
					image, activity.defaultImage, size, size, null, 0);
		}
	}
}
