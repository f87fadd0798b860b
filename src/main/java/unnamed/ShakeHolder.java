/*
 * Builds one row in code, a 64 dp picture beside a title, that stays hidden until show fills it
 * with an item and makes it visible. The row's tap listener is given this holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.CShakeView;

/**
 * The row that shows the item a shake brought: its picture and title; a tap opens it.
 */
public final class ShakeHolder {
	final CShakeView view;
	public final LinearLayout row;
	private BaseActivity activity;
	private ImageView image;
	private TextView title;

	public ShakeHolder(CShakeView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		row = new LinearLayout(activity);
		image = new ImageView(activity);
		title = new TextView(activity);
		// The 64 dp are turned into pixels so the picture keeps the same physical size on screens
		// of any density.
		row.addView(image, new LinearLayout.LayoutParams(DensityUtils.dpToPx(activity, 64.0F), DensityUtils.dpToPx(activity, 64.0F)));
		row.addView(title);
		row.setVisibility(View.GONE);
		row.setOnClickListener(new ShakeItemClickListener(this));
	}

	public void show(ContentItem item) {
		title.setText(item.title);
		FullListAdapter.showImage(activity, item.image, image);
		row.setVisibility(View.VISIBLE);
	}
}
