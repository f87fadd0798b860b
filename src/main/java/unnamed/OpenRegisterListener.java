/*
 * Dialog button handler that opens RegActivity with isExtends set to true. It then finishes the
 * screen that showed the dialog, so back navigation does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3451158.RegActivity;

final class OpenRegisterListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    OpenRegisterListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.parent.parent.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(intent);
        this.parent.parent.activity.finish();
    }
}
