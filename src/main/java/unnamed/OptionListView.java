/*
 * Inflates the optionlist layout into itself and stores the layout's ListView in the activity's
 * listView field, with one-pixel dividers. It then calls OptionListActivity.populate. The field
 * has to be set first because the adapter's getView uses it.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

public final class OptionListView extends RelativeLayout {
    public OptionListView(final OptionListActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.optionlist, this);
        activity.listView = (ListView) findViewById(R.id.option_list);
        activity.listView.setDividerHeight(1);
        OptionListActivity.populate(activity);
    }
}
