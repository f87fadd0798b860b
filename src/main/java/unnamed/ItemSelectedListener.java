package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Cascading choice: picking an option in parentField fetches the matching catalog for
 * childField and refills childField's spinner.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final ActionView view;
    private FieldItem childField;
    private FieldItem parentField;

    public ItemSelectedListener(ActionView view, FieldItem childField, FieldItem parentField)
    {
        this.view = view;
        this.childField = childField;
        this.parentField = parentField;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The catalog is fetched off the UI thread; the spinner is refilled through the view's handler.
        new Thread(() -> {
        try
        {
            BaseActivity activity = ActionView.getActivity(this.view);
            int zid = ActionView.getActionItem(this.view).zid;
            int actionId = ActionView.getActionItem(this.view).actionId;
            String catalogId = childField.block.catalogId;
            // position indexes parentField.options, so that list must stay in the same order as
            // parentField's adapter.
            String cataValue = parentField.options.get(position).value;
            String sourceId = ActionView.getActionItem(this.view).sourceId;
            String actionParam = ActionView.getActionItem(this.view).actionParam;
            ActionItem item = ActionView.getActionItem(this.view);
            // Example: <base>/action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=c1 plus the common
            // params. SourceID and CataValue (encoded) and the raw actionParam suffix follow; that
            // suffix is added as-is, so it must bring its own leading "&".
            String url = (new StringBuilder(String.valueOf(UrlBuilder.getBaseUrl(activity, item.server)))).append("/action/Catalog.").append(UrlBuilder.extension).append("?ActionID=").append(actionId).append("&ZID=").append(zid).append("&CataLogID=").append(URLEncoder.encode(catalogId)).append(UrlBuilder.getCommonParams(activity)).toString();
            if(sourceId != null)
                url = (new StringBuilder(String.valueOf(url))).append("&SourceID=").append(URLEncoder.encode(sourceId)).toString();
            if(cataValue != null)
                url = (new StringBuilder(String.valueOf(url))).append("&CataValue=").append(URLEncoder.encode(cataValue)).toString();
            if(actionParam != null)
                url = (new StringBuilder(String.valueOf(url))).append(actionParam).toString();
            
            CatalogResponse response = new CatalogResponse(HttpClient.request(activity, url, item.cacheTime, item.cacheTime >= 0, false));
            if(!response.status.success)
            {
                String message = response.status.message;
                // Toasts go through the view's handler rather than being shown directly from here.
                this.view.handler.post(new ShowToastRunnable(this, message));
            } else
            if(childField.widget instanceof Spinner)
            this.view.handler.post(() -> {
                // an answer for an earlier choice that came in late is dropped
                if(parent.getSelectedItemPosition() != position)
                    return;
                Spinner spinner = (Spinner)childField.widget;
                int size = response.options.size();
                ArrayList options = childField.options;
                // The options list is cleared and refilled in step with the adapter list, so
                // option i matches spinner position i.
                options.clear();
                ArrayList list = new ArrayList();
                for(int index = 0; index < size; index++)
                {
                    options.add(response.options.get(index));
                    list.add(response.options.get(index).text);
                }

                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.form_spinner_item, list.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.form_spinner_item);
                spinner.setAdapter(adapter);
            });
        }
        catch(Exception e)
        {
            // Any failure, network errors included, is shown as a toast of the exception message.
            this.view.handler.post(new ShowErrorRunnable(this, e));
        }
        }).start();
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
