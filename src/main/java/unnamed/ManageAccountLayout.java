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

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, R.layout.manage_account, this);
    paramManageAccountActivity.listView = ((ListView)findViewById(R.id.manage_account_list));
    paramManageAccountActivity.listView.setDividerHeight(1);
    paramManageAccountActivity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity, 17367043, new String[] { paramManageAccountActivity.getString(R.string.change_username), paramManageAccountActivity.getString(R.string.change_password), paramManageAccountActivity.getString(R.string.account_login), paramManageAccountActivity.getString(R.string.account_user_info) }));
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setTitleText(getResources().getString(R.string.manage_account), null);
  }
}
