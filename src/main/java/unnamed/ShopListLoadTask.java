/*
 * AsyncTask that fetches nearby shops and then either opens a screen with them or embeds a shop
 * list view in a container. The constructor shows a loading dialog at once, and doInBackground
 * fetches through loadShopList. onPostExecute acts on the result and then dismisses the dialog. A
 * failed status shows the server's message, and a null result shows a network or load-failure
 * message.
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
import cn.ralrotra.client3451158.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ShopListResponse shopList;
    private Context context;
    private ActionItem actionItem;
    private int target;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    /**
     * The empty list here is replaced by the constructor's argument, which is also sent with the
     * intent and used to pick the city for the request.
     */
    private ArrayList districtList = new ArrayList();
    private LoadingDialog progressDialog;
    private int pageIndex;
	private Intent intent;

    public ShopListLoadTask(Context context, ActionItem actionItem, int target,
        ArrayList districtList, int pageIndex, InnerItem item,
        LayoutRelative container, RelativeLayout.LayoutParams params) {

        this.actionItem = actionItem;
        this.context = context;
        this.target = target;
        this.container = container;
        this.params = params;
        this.districtList = districtList;
        this.pageIndex = pageIndex;
        // The dialog appears as soon as the task is constructed. It is closed only in
        // onPostExecute or in the catch of loadShopList, so a task that is built but never
        // executed leaves it showing.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopList();
    }

    @Override
    protected final void onPostExecute(Object object) {
        ShopListResponse result = (ShopListResponse) object;
        if (result != null) {
            if (result.status.success) {
                // target 0 starts the activity. target 1 starts it for result with request code
                // 60234. A negative target embeds a view into the container. Any other value builds the
                // intent but starts nothing.
                if (target >= 0) {
                    // The intent carries the full response, the district list and the action item.
                    // The action item's zid, action id, source id and action parameter are also
                    // added as separate extras.
                    this.intent = new Intent(this.context,
                            BaseActivity.class);
                    this.intent.putExtra("ShopList", result);
                    this.intent.putExtra("DistrictList", districtList);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    if (target == 0) {
                        this.context.startActivity(this.intent);
                    }
                    else if (target == 1) {
                        ((Activity) this.context).startActivityForResult(
                                this.intent, 60234);
                    }
                }
                else {
                    // The embedded view takes the layout params passed in. It is added to the container.
                    WeShopAroundView shopPage = new WeShopAroundView(this.context);
                    shopPage.setLayoutParams(this.params);
                    // init receives the context cast to BaseActivity, so in this branch the
                    // context must be a BaseActivity.
                    shopPage.init((BaseActivity) this.context, districtList,
                            actionItem, result);
                    this.container.addView(shopPage);
                }
            }
            else {
            	
                // Both message paths cast the context to Activity, so the task expects an Activity
                // context whenever a message is shown.
                Dialogs.showMessage(
                        (Activity) this.context, result.status.message,
                        result.status);
               
            }
            
        }
        else {
            // A null result means there was no network or the load threw: the no-network message
            // or a generic load-failure message is shown.
            Dialogs.showMessage(
                    (Activity) this.context,
                    this.context.getString(DensityUtils.isNetworkAvailable(this.context) ? R.string.load_failure : R.string.no_network_message), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ShopListResponse loadShopList() {
        try {
            if (DensityUtils.isNetworkAvailable(this.context)) {
                // With districts, the first entry's id is sent as the city id; with an empty list,
                // 0 is sent. Either way the call asks for pageIndex with 10 shops per page and an
                // empty string argument.
                if (districtList.size() > 0) {
                    this.shopList = ApiClient.getAroundShops(this.context,
                            ((CityItem) districtList.get(0)).id, "",
                            pageIndex, 10);
                }
                else {
                    this.shopList = ApiClient
                            .getAroundShops(this.context, 0, "", pageIndex, 10);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        // Stays null when there is no network or an exception occurs. onPostExecute then shows the
        // failure message on the UI thread.
        return this.shopList;
    }
}
