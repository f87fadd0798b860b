package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * Account management: the rows change user name, change password, log in and user information.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.addView(new ManageAccountLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
