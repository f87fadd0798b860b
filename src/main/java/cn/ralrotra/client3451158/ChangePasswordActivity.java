/*
 * Shows the change-password form by replacing the base content with ChangePasswordLayout;
 * getHandler exposes the activity's Handler, created on the main thread, to helper code.
 */
package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity {
    private Handler handler = new Handler();

    public static Handler getHandler(ChangePasswordActivity activity)
    {
        return activity.handler;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(new ChangePasswordLayout(this, this));
    }

}
