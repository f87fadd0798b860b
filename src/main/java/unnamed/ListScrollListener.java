/*
 * Paging scroll callback for a CListView that starts loading the next page once the list is
 * scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListView;

public final class ListScrollListener
  implements PageScrollCallback
{
  private CListView view;

  public ListScrollListener(CListView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastFirstVisible(this.view)))
    {
      // Remembering firstVisible stops repeated scroll events at the same position from firing
      // again. Example: with 20 rows and 8 visible, a first visible row of 12 triggers once.
      CListView.setLastFirstVisible(this.view, firstVisible);
      // Refresh is cleared so the new page is appended, and the footer shows while the load thread
      // runs.
      if ((CListView.getPage(this.view) < CListView.getPageCount(this.view)) && (!CListView.isLoading(this.view)))
      {
        CListView.setRefresh(this.view, false);
        CListView.nextPage(this.view);
        CListView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListView.getLoadTask(this.view)).start();
      }
    }
  }
}
