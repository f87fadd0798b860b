package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import unnamed.LoginLayout;

/**
 * The passport login (user name and password). The handler is bound to the thread that creates
 * the activity and is handed out through getHandler.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new LoginLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
