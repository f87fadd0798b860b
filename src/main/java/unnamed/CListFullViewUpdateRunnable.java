/*
 * Merges a finished page into a full list view. It hides the loading row and clears the stored
 * rows on a refresh. It then appends the result's content items, or else its image items. For
 * pages after the first it updates the current adapter; for the first page it installs a new list
 * or grid adapter. It touches views, so it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListFullView;

import java.util.Iterator;

public final class CListFullViewUpdateRunnable implements Runnable {
	private CListFullView listView;
	
	public CListFullViewUpdateRunnable(CListFullView listView){
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		CListFullView.getLoadingView(listView).setVisibility(View.GONE);
        // A refresh empties both lists first, so the new page replaces the old rows instead of
        // being appended.
        if(CListFullView.isRefresh(listView)) {
        	CListFullView.getItems(listView).clear();
        	CListFullView.getImages(listView).clear();
        } else {
            // When the last stored row is a TextSeparator and there is a single page, the current
            // adapter is handed the stored list and redrawn before any new rows are added.
            if((CListFullView.getItems(listView).size() > 0) && (CListFullView.getItems(listView).get(CListFullView.getItems(listView).size() - 1) instanceof TextSeparator) && (CListFullView.getPageCount(listView) == 1)) {
            	FullListAdapter fullListAdapter = (FullListAdapter) CListFullView.getListView(listView).getAdapter();
            	fullListAdapter.items = CListFullView.getItems(listView);
            	fullListAdapter.notifyDataSetChanged();
            }
            if((CListFullView.getImages(listView).size() > 0) && (CListFullView.getImages(listView).get(CListFullView.getImages(listView).size() - 1) instanceof LoadingSeparator) && (CListFullView.getPageCount(listView) == 1)) {
            	FullGridAdapter fullGridAdapter = (FullGridAdapter) CListFullView.getListView(listView).getAdapter();
            	fullGridAdapter.items = CListFullView.getImages(listView);
            	fullGridAdapter.notifyDataSetChanged();
            }
        }
        
        // Content items take precedence: image items are read only when the result has no content
        // items. A result with neither adds nothing but still refreshes and clears loading.
        if(CListFullView.getResult(listView).contentItems.size() > 0) {
            Iterator iterator = CListFullView.getResult(listView).contentItems.iterator();

            while (iterator.hasNext()) {
                CListFullView.getItems(listView).add((ContentItem) iterator.next());
            }

            if(CListFullView.getPage(listView) > 1) {
                // Any exception while updating the adapter, such as it not being a
                // FullListAdapter, is caught and ignored, so the rows are appended to the stored
                // list but the list is not redrawn here.
                try{
                    FullListAdapter fullListAdapter = (FullListAdapter) CListFullView.getListView(listView).getAdapter();
                    fullListAdapter.items = CListFullView.getItems(listView);
                    fullListAdapter.notifyDataSetChanged();
                } catch(Exception e) {

                }
            } else {
            	CListFullView.getListView(listView).setAdapter(new FullListAdapter(listView, 
            			CListFullView.getContext(listView), 
            			CListFullView.getItemLayoutId(listView), 
            			CListFullView.getItems(listView)));
            }
        } else if(CListFullView.getResult(listView).imageItems.size() > 0) {
            Iterator iterator = CListFullView.getResult(listView).imageItems.iterator();

            while(iterator.hasNext()) {
            	CListFullView.getImages(listView).add((ImageItem) iterator.next());
            }

            if(CListFullView.getPage(listView) > 1) {
                try {
                    FullGridAdapter fullGridAdapter = (FullGridAdapter) CListFullView.getListView(listView).getAdapter();
                    fullGridAdapter.items = CListFullView.getImages(listView);
                    fullGridAdapter.notifyDataSetChanged();
                } catch(Exception e) {
                      
                }
            } else {
            	CListFullView.getListView(listView).setAdapter(new FullGridAdapter(listView, CListFullView.getContext(listView), CListFullView.getItemLayoutId(listView), CListFullView.getImages(listView)));
            }
        }

        CListFullView.refreshView(listView);
        // Clearing the loading flag last lets the scroll listeners start the next load only after
        // the rows are in place.
        CListFullView.setLoading(listView, false);
		
	}
}
