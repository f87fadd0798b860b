/*
 * Click handler for the list footer that asks the XListView to start loading more items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.component.XListView;

public final class LoadMoreClickListener implements View.OnClickListener
{
    private XListView listView;

    public LoadMoreClickListener(XListView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view)
    {
        listView.startLoadMore();
    }
}
