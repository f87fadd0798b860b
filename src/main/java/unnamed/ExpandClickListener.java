/*
 * Toggles the detail page's expandable panel on click by starting a HeightAnimTask sized to the
 * panel's current height. From API 11 on, it also turns the arrow to match.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 展开/收起
 */
public final class ExpandClickListener implements View.OnClickListener {
    /**
     * The hidden and animating flags, the panel layout and the arrow are all read from and written
     * to this view.
     */
    private WeShopDetailPageView view;

    public ExpandClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing while the panel is animating. A hidden panel is shown and grown in 15 px
        // steps. Otherwise it shrinks in 22 px steps.
        if (!WeShopDetailPageView.isAnimating(view)) {
            if (WeShopDetailPageView.isPanelHidden(view)) {
                WeShopDetailPageView.getPanelLayout(view).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // setRotation exists only from API 11, so older devices leave the arrow as it
                    // is.
                    WeShopDetailPageView.getArrowView(view).setRotation(180);
                }
                // The panel is made visible before the animation so its growth shows;
                // HeightAnimTask flips the hidden flag only when it finishes.
                new HeightAnimTask(view).execute(Math.abs(WeShopDetailPageView.getPanelLayout(view).getHeight()), 15);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(view).setRotation(360);
                }
                new HeightAnimTask(view).execute(Math.abs(WeShopDetailPageView.getPanelLayout(view).getHeight()), -22);
            }
        }
    }
}
