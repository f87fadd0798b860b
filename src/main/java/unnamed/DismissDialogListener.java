/*
 * Closes the dialog whichever button is pressed. It keeps nothing from the around view passed in,
 * so one instance can serve any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopAroundView;

public final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissDialogListener(WeShopAroundView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
