/*
 * Handles a tap on one logistic entry: it makes that entry the only selected one, redraws the
 * entries and starts a background fetch of its logistics.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    final ActionItem item;
    private List items;

    public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
        this.view = view;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Every entry is cleared first, so after this only the clicked item is selected.
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.item.selected = true;
        this.view.updateItems(this.items, WeShopLogisticView.getSelectedIndex(this.view));
        // Each tap starts a new thread, and nothing stops an earlier fetch.
        new Thread(new LogisticFetchRunnable(this)).start();
    }
}
