/*
 * Runs when the user confirms logout. It clears the in-memory login string and the loginstr,
 * username and password entries in the login preferences, and sets result 1. It then clears TSID
 * and haveSend in the app's default preferences file and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ProfileLogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    ProfileLogoutConfirmListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        UrlBuilder.loginString = "";
        SharedPreferences preferences = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes before it returns, so the cleared credentials are stored before the
        // activity finishes.
        editor.commit();
        this.parent.parent.activity.setResult(1);
        PrefsHelper helper = new PrefsHelper(this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE));
        helper.put("TSID", "");
        helper.put("haveSend", false);
        this.parent.parent.activity.finish();
    }
}
