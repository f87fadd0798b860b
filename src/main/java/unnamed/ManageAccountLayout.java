/*
 * Builds the account-management screen. It inflates its layout, fills the activity's list view
 * with four labels and sends row taps to ManageAccountItemClickListener. It then sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.ManageAccountActivity;
import cn.ralrotra.client3451158.R;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.manage_account, this);
    // The list view is stored on the activity, not on this layout.
    activity.listView = ((ListView)findViewById(R.id.manage_account_list));
    activity.listView.setDividerHeight(1);
    // This label order defines the positions that ManageAccountItemClickListener switches on:
    // username, password, login, user info.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.account_login), activity.getString(R.string.account_user_info) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setTitleText(getResources().getString(R.string.manage_account), null);
  }
}
