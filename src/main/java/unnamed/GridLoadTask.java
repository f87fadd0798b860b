/*
 * Background job that loads one page of the grid's list through ApiClient, using the view's
 * params, page and request option, and stores the result on the view. Each outcome goes back to
 * the UI thread. A failed status is posted as GridPostResultTask, success goes to the view's
 * onLoadSuccess, and an exception is posted as GridErrorDialogTask.
 */
package unnamed;

import android.os.Handler;

import cn.ralrotra.client3451158.view.CListGridView;

public final class GridLoadTask
  implements Runnable
{
  final CListGridView view;

  public GridLoadTask(CListGridView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListGridView.setLoading(this.view, true);
    try
    {
      CListGridView.setResult(this.view, ApiClient.loadList(CListGridView.getActivity(this.view), CListGridView.getParams(this.view), "", CListGridView.getPage(this.view), 0, CListGridView.getRequestOption(this.view)));
      // The first-load flag is cleared once any response arrives, even one with a failed status.
      CListGridView.setFirstLoad(this.view, false);
      if (!CListGridView.getResult(this.view).status.success)
      {
        String message = CListGridView.getResult(this.view).status.message;
        Handler handler = CListGridView.getUiHandler(this.view);
        ResponseStatus status = CListGridView.getResult(this.view).status;
        handler.post(new GridPostResultTask(this, status, message));
      }
      else
      {
        CListGridView.onLoadSuccess(this.view);
      }
    }
    catch (Exception e)
    {
      // On an exception the loading dialog is closed and the loading flag is reset here, since
      // onLoadSuccess is never reached for this load.
      CListGridView.getLoadingDialog(this.view).dismiss();
      CListGridView.setLoading(this.view, false);
      CListGridView.getUiHandler(this.view).post(new GridErrorDialogTask(this, e));
    }
  }
}
