/*
 * On OK, sets result 1 and starts BaseActivity for result 60234 with buyok false, the toUID value
 * and an ActionItem of type 200003, then finishes the pay activity. Unlike the success path, it
 * adds no ResultCode extra and starts the next screen before finishing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.WeShopPayActivity;

final class PayConfirmDialogListener implements DialogInterface.OnClickListener {
    private PayConfirmClickListener parent;

    PayConfirmDialogListener(PayConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.setResult(1);
        Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200003;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
        intent.putExtra("ActionItem", actionItem);
        this.parent.activity.startActivityForResult(intent, 60234);
        this.parent.activity.finish();
    }
}
