/*
 * Runs on the UI thread after a grid load returns a failed status, and shows that status through
 * the grid view's showStatus using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListGridView;

final class GridPostResultTask
  implements Runnable
{
  private GridLoadTask task;
  private ResponseStatus result;
  private String text;

  GridPostResultTask(GridLoadTask task, ResponseStatus result, String text)
  {
    this.task = task;
    this.result = result;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.task.view.showStatus(CListGridView.getActivity(this.task.view), this.result);
  }
}
