/*
 * Loads a shop's home data from the server and then shows it, either as a new page or embedded in
 * a given layout. The constructor shows a loading dialog at once. doInBackground fetches and
 * parses the data into the shopHome field, and onPostExecute reads that field on the UI thread and
 * then dismisses the dialog.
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
import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
  private ActionItem item;
  private int actionType;
  private Intent intent;
  private LoadingDialog progressDialog;
  /**
   * Set by the background fetch and read by onPostExecute; it stays null when the request throws.
   */
  private ShopHomeResult shopHome;
  private Context context;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;

  @Override
  protected final Object doInBackground(Object[] params) {
    return loadShopHome();
  }

  @Override
  protected final void onPostExecute(Object result) {
    ShopHomeResult shopHomeResult = (ShopHomeResult)result;
    if (shopHome != null) {
      if (shopHome.status.success) {
        // Action type 0 starts the page, and 1 starts it for result 60234.
        if (actionType >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ShopHomeIndex", shopHome);
          intent.putExtra("ActionItem", item);
          intent.putExtra("ZID", item.zid);
          intent.putExtra("ActionID", item.actionId);
          intent.putExtra("SourceID", item.sourceId);
          intent.putExtra("ActionParam", item.actionParam);
          intent.putExtra("InnerItem", innerItem);
          // Actions not kept in history open with FLAG_ACTIVITY_NO_HISTORY, so leaving the page
          // removes it from the back stack.
          if (!item.keepInHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          if (actionType == 0)
            context.startActivity(intent);
          else if (actionType == 1)
            ((Activity)context).startActivityForResult(intent, 60234);
        }
        else {
          // A negative action type embeds the shop home into the given layout
          WeShopShopHomeView view = new WeShopShopHomeView(context);
          view.setLayoutParams(layoutParams);
          view.setData((BaseActivity)context, item, shopHome);
          layout.addView(view);
        }
      }
      else {
        // A failed status shows the server's message; a null result shows the generic load failure
        // text.
        Dialogs.showMessage((Activity)context, shopHome.status.message, shopHome.status);
      }
    }
    else {
      Dialogs.showMessage((Activity)context, context.getString(R.string.load_failure), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(shopHomeResult);
  }

  /**
   * The context must be an Activity for the dialogs and startActivityForResult, and a BaseActivity
   * when embedding; the task is built on the UI thread because the constructor shows the dialog.
   */
  public ShopHomeLoadTask(Context context, ActionItem item, int actionType, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
    this.context = context;
    this.item = item;
    this.actionType = actionType;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }

  private ShopHomeResult loadShopHome() {
    try {
      String actionParam = item.actionParam;
      // The action's parameters form the query, followed by the common parameters.
      String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/shop/wsindex." + UrlBuilder.extension + "?" + actionParam + UrlBuilder.getCommonParams(context);
      shopHome = new ShopHomeResult(HttpClient.request(context, url, 0, true, false));
    }
    catch (Exception e) {
      e.printStackTrace();
      progressDialog.dismiss();
    }
    return shopHome;
  }
}
