/*
 * Loads an action's result from the API on a background thread while a loading dialog is shown,
 * then acts on it in onPostExecute. doInBackground stores the ApiClient.loadAction result in the
 * result field, and onPostExecute reads that field rather than its argument. A successful result
 * either starts BaseActivity with the result and action details as extras, or, for a negative
 * mode, builds an ActionView inside the given layout. Failures show a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.view.ActionView;

public final class ActionLoadTask extends AsyncTask
{
    private Context context;
    private ActionItem action;
    private int mode;
    private String actionParam;
    private int shareType;
    private ApiResult result;
    private LoadingDialog dialog;
    private Intent intent;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private InnerItem innerItem;

    /**
     * The dialog is shown as soon as the task is built, before execute, and onPostExecute
     * dismisses it on every path.
     */
    public ActionLoadTask(Context context, ActionItem item, String actionParam, int shareType, int mode, 
                          InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.action = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.actionParam = actionParam;
        this.dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ApiResult loadResult()
    {
        try
        {
            // The request parameter is the action's own actionParam with the extra actionParam
            // string appended. Any exception leaves result null, which onPostExecute reports as a
            // communication failure.
            result = ApiClient.loadAction(context, action.zid, action.actionId, action.sourceId, action.actionParam + actionParam, action, false);
        }
        catch (Exception e) { e.printStackTrace(); }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadResult();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        if(result != null)
        {
            if(result.status.success)
            {
                // Mode 0 starts BaseActivity and mode 1 starts it for a result; a mode of 2 or
                // more builds the intent but starts nothing.
                if(mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    intent.putExtra("ShareType", shareType);
                    // Actions not kept in history open with FLAG_ACTIVITY_NO_HISTORY, so they
                    // leave no back-stack entry.
                    if(!action.keepInHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if(mode == 0)
                        context.startActivity(intent);
                    else if(mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // For a negative mode the context must be a BaseActivity, and layout and
                    // layoutParams must be non-null.
                    ActionView actionView = new ActionView(context);
                    actionView.setLayoutParams(layoutParams);

                    actionView.bind((BaseActivity)context, action, result, 0);
                    layout.addView(actionView);
                }
            } else
            {
                Dialogs.showMessage((Activity)context, result.status.message, result.status);
            }
        } else
        {
            Dialogs.showMessage((Activity)context, context.getString(cn.ralrotra.client3451158.R.string.MyCommunication_Fail7), null);
        }
        dialog.dismiss();
        super.onPostExecute(loaded);
    }

}
