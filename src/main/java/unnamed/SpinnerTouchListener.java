/*
 * Handles a touch on the detail page by hiding the activity's popup, then setting whether the
 * popup takes touches from the spinner state.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class SpinnerTouchListener implements TouchListener {

    private WeShopDetailPageView pageView;

    public SpinnerTouchListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        WeShopDetailPageView.getActivity(pageView).hidePopup();
        // The popup is made untouchable only while the spinner is enabled and a row other than the
        // first is selected; every other case makes it touchable.
        if (WeShopDetailPageView.isSpinnerEnabled(pageView)
                && WeShopDetailPageView.getSpinner(pageView).getSelectedItemPosition() != 0)
            WeShopDetailPageView.getActivity(pageView).popup.setTouchable(false);
        else
            WeShopDetailPageView.getActivity(pageView).popup.setTouchable(true);
    }
}
