/*
 * Starts a BaseActivity showing the detail page's pictures when clicked, passing them and an
 * action item as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {

    private WeShopDetailPageView pageView;

    public OpenPicturesClickListener(WeShopDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onClick(View view) {
        // Extras go under the keys "Pictures" and "ActionItem", with action code 200002.
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView),
                BaseActivity.class);
        intent.putExtra("Pictures",
                WeShopDetailPageView.getPageData(pageView).pictures);
        // The action carries only its type, and actionParam keeps its default value.
        ActionItem action = new ActionItem();
        action.actionType = 200002;
        intent.putExtra("ActionItem", action);
        // The activity is started from the page's activity, whose context the intent was built
        // with.
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
