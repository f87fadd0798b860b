/*
 * Loads page 1 of the friend dynamics, 20 entries, in the background behind a loading dialog, then
 * acts on the result on the main thread. A launchMode of 0 starts BaseActivity with the result and
 * the action's extras. A launchMode of 1 starts it for result with code 60234. A negative
 * launchMode builds a WeShopFriendDynamicView inside the given container. On failure a message
 * dialog shows the server's status message, or a generic load-failure string when no result came
 * back.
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
import cn.ralrotra.client3451158.view.WeShopFriendDynamicView;

/**
 * 获取好友动态
 */
public final class FriendDynamicTask extends AsyncTask<Object, Void, DynamicListResult> {
    private LoadingDialog dialog;
    private Context context;
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private DynamicListResult result;

    /**
     * The loading dialog is created and shown as soon as the task is constructed, before execute
     * is called.
     */
    public FriendDynamicTask(Context context, ActionItem actionItem, int launchMode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        innerItem = item;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final DynamicListResult doInBackground(Object... objects) {
        return fetchDynamicList();
    }

    private DynamicListResult fetchDynamicList() {
        try {
            // The result is also kept in the field, which onPostExecute reads instead of its
            // parameter; both refer to the same object.
            result = ApiClient.getFriendDynamics(context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the result field stays null, which sends onPostExecute to the
            // load-failure message.
            dialog.dismiss();
        }
        return result;
    }

    @Override
    protected final void onPostExecute(DynamicListResult r) {
        if (result != null) {
            if (result.status.success) {
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepInHistory the launched activity gets FLAG_ACTIVITY_NO_HISTORY,
                    // so it does not stay in the back stack once the user leaves it.
                    if (!actionItem.keepInHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // For a negative launchMode the list is shown in place: the new view gets the
                    // caller's layout params and is added to the container.
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(context);
                    view.setLayoutParams(layoutParams);
                    view.init((BaseActivity) context, result);
                    container.addView(view);
                }
            } else {
                // The context is cast to Activity on the message paths, so these paths need an
                // Activity context.
                Dialogs.showMessage((Activity) context, result.status.message, result.status);
            }
        } else {
            Dialogs.showMessage((Activity) context, context.getString(R.string.load_failure), null);
        }
        // The dialog is dismissed on every path once the outcome has been handled.
        dialog.dismiss();
        super.onPostExecute(r);
    }
}
