package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentItem;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;

/**
 * The card of a place on a content map (extra "mapitem"): its picture, name, description,
 * address and phone, with a button that dials it.
 */
public class MapCardActivity extends BaseActivity {
	private ContentItem.MapItem card;
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout dialButton;
	private int imageWidth;
	private int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		card = (ContentItem.MapItem) getIntent().getSerializableExtra("mapitem");
		imageWidth = screenWidth;
		imageHeight = screenWidth * 2 / 3;
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** Shows the card once its views are in place. */
	public static void loadCard(MapCardActivity activity) {
		activity.contentLayout.post(new MapCardUpdateTask(activity));
	}

	public static ContentItem.MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getDialButton(MapCardActivity activity) {
		return activity.dialButton;
	}

	public static void setDialButton(MapCardActivity activity, RelativeLayout view) {
		activity.dialButton = view;
	}
}
