/*
 * Applies a loaded grid result to the grid view. It sets adapters and dismisses a dialog, so it
 * must run on the UI thread. It clears the local lists on refresh, then shows or updates the menu.
 * Next it appends either the result's content items or, when there are none, its image items. It
 * ends by clearing the loading flag, passing the result to the activity and closing the loading
 * dialog.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask
  implements Runnable
{
  private CListGridView view;

  public GridRefreshTask(CListGridView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // On a refresh, such as a new filter, the items from earlier pages are dropped before anything
    // is appended.
    if (CListGridView.isRefresh(this.view))
    {
      CListGridView.getContentItems(this.view).clear();
      CListGridView.getImageItems(this.view).clear();
    }
    // When both local lists are empty, this is a first page or a refresh, so the menu is shown
    // anew; otherwise it is only updated. Example: a refresh with 5 old items clears them and then
    // goes to showMenu.
    if ((CListGridView.getContentItems(this.view).size() <= 0) && (CListGridView.getImageItems(this.view).size() <= 0))
      this.view.showMenu(CListGridView.getResult(this.view).menuItems);
    else
      CListGridView.updateMenu(this.view, CListGridView.getResult(this.view).menuItems);
    // Content items take precedence, and image items are used only when the result has no content
    // items.
    if (CListGridView.getResult(this.view).contentItems.size() > 0)
    {
      Iterator contentIterator = CListGridView.getResult(this.view).contentItems.iterator();
      while (contentIterator.hasNext())
        CListGridView.getContentItems(this.view).add((ContentItem)contentIterator.next());
      // later pages reuse the adapter that is already attached
      if (CListGridView.getPage(this.view) > 1)
      {
        try
        {
          // If the attached adapter is not a GridImageAdapter, the cast throws and the exception
          // is swallowed, which leaves the grid as it was.
          GridImageAdapter imageAdapter = (GridImageAdapter)CListGridView.getGridView(this.view).getAdapter();
          imageAdapter.items = CListGridView.getContentItems(this.view);
          imageAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListGridView.getGridView(this.view).setAdapter(new GridImageAdapter(this.view, CListGridView.getActivity(this.view)));
    }
    else if (CListGridView.getResult(this.view).imageItems.size() > 0)
    {
      Iterator imageIterator = CListGridView.getResult(this.view).imageItems.iterator();
      while (imageIterator.hasNext())
        CListGridView.getImageItems(this.view).add((ImageItem)imageIterator.next());
      if (CListGridView.getPage(this.view) > 1)
      {
        try
        {
          GridItemAdapter itemAdapter = (GridItemAdapter)CListGridView.getGridView(this.view).getAdapter();
          itemAdapter.items = CListGridView.getImageItems(this.view);
          itemAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListGridView.getGridView(this.view).setAdapter(new GridItemAdapter(this.view, CListGridView.getActivity(this.view)));
    }
    // These last steps run whichever branch was taken, including when the result has no items.
    CListGridView.setLoading(this.view, false);
    CListGridView.getActivity(this.view).applyResult(CListGridView.getResult(this.view));
    CListGridView.getLoadingDialog(this.view).dismiss();
  }
}
