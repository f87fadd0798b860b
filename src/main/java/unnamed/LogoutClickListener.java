/*
 * Click handler for a logout entry on the user-info screen. With a non-empty login token it asks
 * the user to confirm logout. Without one it offers login, register or later. Each dialog button's
 * listener reaches the activity through this object's parent field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    final UserInfoPanel parent;
    /**
     * The token decides which dialog opens. A null value would throw a NullPointerException at the
     * equals call.
     */
    private String loginToken;

    LogoutClickListener(UserInfoPanel parent, UserInfoActivity activity, String token) {
        this.parent = parent;
        this.loginToken = token;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // An empty token means there is no login to end, so the branch below offers login or
        // registration instead.
        if (!this.loginToken.equals("")) {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon).setTitle(R.string.popup_title).setMessage(R.string.profile_logout_confirm_msg).setPositiveButton(R.string.popup_ok, new ProfileLogoutConfirmListener(this)).setNegativeButton(R.string.popup_cancel, new LogoutCancelListener(this)).show();
            return;
        }
        // The Later button here and the Cancel button above share LogoutCancelListener.
        new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon).setTitle(R.string.popup_title).setMessage(this.parent.activity.getString(R.string.first_notlogin)).setPositiveButton(R.string.popup_login, new OpenLoginListener(this)).setNeutralButton(R.string.popup_register, new OpenRegisterListener(this)).setNegativeButton(R.string.popup_later, new LogoutCancelListener(this)).show();
    }
}
