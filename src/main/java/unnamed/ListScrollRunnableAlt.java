package unnamed;

import cn.ralrotra.client3451158.view.MListView;

/**
 * When posted, runs MListView.loadMore for the held list.
 */
public final class ListScrollRunnableAlt implements Runnable {
    private MListView listView;
    
    public ListScrollRunnableAlt(MListView listView)
    {
      this.listView = listView;
    }
	@Override
	public final void run() {
		MListView.loadMore(this.listView);		
	}

}
