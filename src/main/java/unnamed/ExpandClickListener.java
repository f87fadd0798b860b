package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 展开/收起
 */
public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ExpandClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing while isLoading is true. When expanded is set, the layout is shown and
        // grown in 15 px steps. Otherwise it shrinks in 22 px steps.
        if (!WeShopDetailPageView.isLoading(view)) {
            if (WeShopDetailPageView.isExpanded(view)) {
                WeShopDetailPageView.getExpandLayout(view).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so older releases leave the arrow unturned.
                if (Build.VERSION.SDK_INT >= 11) {
                    WeShopDetailPageView.getExpandArrow(view).setRotation(180);
                }
                new HeightAnimTask(view).execute(Math.abs(WeShopDetailPageView.getExpandLayout(view).getHeight()), 15);
            } else {
                if (Build.VERSION.SDK_INT >= 11) {
                    WeShopDetailPageView.getExpandArrow(view).setRotation(360);
                }
                new HeightAnimTask(view).execute(Math.abs(WeShopDetailPageView.getExpandLayout(view).getHeight()), -22);
            }
        }
    }
}
