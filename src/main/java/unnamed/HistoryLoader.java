/*
 * Starts a HistoryLoadRunnable on a new thread for each load call and gives it access to the held
 * list view.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopMessageHistroyListView;

public class HistoryLoader {
    public final WeShopMessageHistroyListView listView;

    public HistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void load() {
        new Thread(new HistoryLoadRunnable(this)).start();
    }
}
