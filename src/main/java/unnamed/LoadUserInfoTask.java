/*
 * Fetches the user's info off the UI thread and then either opens a screen for an action item or
 * shows the info inside a layout. The constructor shows a loading dialog at once, so the task has
 * to be created on the UI thread. doInBackground calls ApiClient.loadUserInfo, and onPostExecute
 * acts on the result and closes the dialog. Mode 0 starts BaseActivity, mode 1 starts it for a
 * result, and a negative mode adds a WeShopUserInfoView to the given layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask
{
  private Intent intent;
  private UserInfoResult result;
  private Context context;
  private ActionItem item;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams params;
  private String plusParams;
  private LoadingDialog dialog;

  public LoadUserInfoTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.params = layoutParams;
    this.plusParams = plusParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    try
    {
      // On any exception the stack trace is printed and result stays null, which onPostExecute
      // reports as a load failure.
      this.result = ApiClient.loadUserInfo(this.context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object output)
  {
    UserInfoResult userInfo = (UserInfoResult)output;
    if (userInfo != null)
    {
      if (userInfo.status.success)
      {
        // a negative mode shows the user info inline instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          // The started activity gets the full user info and action item, and also the item's ids
          // and parameter as separate extras.
          this.intent.putExtra("UserInfo", this.result);
          this.intent.putExtra("PlusParams", this.plusParams);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepInHistory the intent is set to FLAG_ACTIVITY_NO_HISTORY, so the opened
          // screen is not kept on the back stack.
          if (!this.item.keepInHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // The context must be an Activity for mode 1 and for the message dialogs, and a
          // BaseActivity for a negative mode, because those paths cast it.
          if (this.mode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.mode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          WeShopUserInfoView userInfoView = new WeShopUserInfoView(this.context);
          userInfoView.setLayoutParams(this.params);
          userInfoView.setup((BaseActivity)this.context, this.result, this.plusParams);
          this.layout.addView(userInfoView);
        }
      }
      else
      {
        // A failed status shows the server's message together with the status.
        Dialogs.showMessage((Activity)this.context, userInfo.status.message, userInfo.status);
      }
    }
    else
    {
      Dialogs.showMessage((Activity)this.context, this.context.getString(R.string.load_failure), null);
    }
    // The dialog is dismissed on every path, after any activity start or message.
    this.dialog.dismiss();
    super.onPostExecute(userInfo);
  }
}
