/*
 * Posted to the pay activity's handler after a pay check passes. It dismisses the dialog, sets
 * result 1 and finishes the activity. It then starts BaseActivity for result 60234 with buyok
 * true, the toUID value, an ActionItem of type 200003, and the listener's index as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
    private PayCheckTask parent;

    PayCheckSuccessTask(PayCheckTask parent2) {
        this.parent = parent2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.parent.dialog.dismiss();
        this.parent.parent.activity.setResult(1);
        this.parent.parent.activity.finish();
        Intent intent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("ResultCode", this.parent.parent.index);
        this.parent.parent.activity.startActivityForResult(intent, 60234);
    }
}
