/*
 * Dialog-button handler that opens ManageAccountActivity from the option list activity reached
 * through AccountRowClickListener's adapter. It passes the extra isExtends set to true; the dialog
 * and button arguments are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3451158.ManageAccountActivity;

/**
 * 点击管理, 打开账号管理页面
 */
final class ManageAccountClickListener
        implements DialogInterface.OnClickListener
{
    private AccountRowClickListener parent;

    ManageAccountClickListener(AccountRowClickListener holder)
    {
        this.parent = holder;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(this.parent.adapter.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.adapter.activity.startActivity(intent);
    }
}
