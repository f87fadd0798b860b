package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.UserInfoPanel;

/**
 * The passport user's information: who is logged in, with local logout, or login and register
 * offers when nobody is.
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.account_user_info));
		contentLayout.addView(new UserInfoPanel(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
