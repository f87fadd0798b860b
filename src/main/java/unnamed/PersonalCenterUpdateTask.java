/*
 * Runs on the UI thread after a successful member action. It marks the member as done, raises the
 * follower count by one and shows it, and switches the status text to the followed string. It also
 * replaces the member's data when the result carries any.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask
        implements Runnable {
    private MemberActionResult result;
    private PersonalCenterLoadTask loadTask;

    PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, MemberActionResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    public final void run() {
    	WeShopPersonalCenterView.getMember(this.loadTask.view).done = true;
        // The follower count goes up by one and the label shows the new value: with count 3 it
        // shows "4".
        WeShopPersonalCenterView.getCountView(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.center_followers) + " " + ++WeShopPersonalCenterView.getMember(this.loadTask.view).count);
        WeShopPersonalCenterView.getStatusView(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.center_followed));
        // A null data field leaves the member's existing data in place.
        if (this.result.data != null) {
        	WeShopPersonalCenterView.getMember(this.loadTask.view).data = this.result.data;
        }
    }
}
