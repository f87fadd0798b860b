package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * A grid cell image. With highlight on, the cell is dimmed while it is pressed.
 */
public class MyGridImageView extends ImageView {
	private final boolean highlight;

	public MyGridImageView(Context context, boolean highlight) {
		super(context);
		this.highlight = highlight;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (highlight) {
			if (isPressed())
				setColorFilter(Color.argb(96, 0, 0, 0));
			else
				clearColorFilter();
		}
	}
}
