package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.UserInfoActivity;

/**
 * The user-information page: the stored user name and a button that logs out, or offers login and
 * registration when no login string is stored.
 */
public final class UserInfoPanel extends LinearLayout {
	final UserInfoActivity activity;

	public UserInfoPanel(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo_panel, this);
		SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		// An empty stored login string means logged out; both the name and the button follow it.
		String loginString = login.getString("loginstr", "");
		TextView name = (TextView) findViewById(R.id.userinfo_name);
		// When logged out, the not-logged-in text shows instead of a stored user name.
		name.setText(loginString.equals("") ? activity.getString(R.string.first_notlogin) : login.getString("username", ""));
		Button button = (Button) findViewById(R.id.userinfo_logout);
		button.setText(loginString.equals("") ? R.string.userinfo_login : R.string.userinfo_logout);
		// The listener gets the login string read here, so it chooses logout or login from it.
		button.setOnClickListener(new LogoutClickListener(this, activity, loginString));
	}
}
