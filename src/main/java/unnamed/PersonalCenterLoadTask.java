/*
 * Sends a member action for the current member's account id through ApiClient. Only a successful
 * status posts PersonalCenterUpdateTask to the view's UI handler. A failed status shows nothing,
 * and an exception is only logged.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
        implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            MemberActionResult result = ApiClient.submitMemberAction(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getMember(this.view).account.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterUpdateTask(this, result));
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
