/*
 * Posted by ModulePageLoader when a loaded page's status reports failure; on the handler's thread
 * it passes that status and the view's activity to showStatus.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ModulePageView;

final class ModulePageResultPoster
  implements Runnable
{
  private ResponseStatus status;
  private ModulePageLoader loader;

  ModulePageResultPoster(ModulePageLoader loader, ResponseStatus status)
  {
    this.loader = loader;
    this.status = status;
  }

  @Override
  public final void run()
  {
    this.loader.view.showStatus(ModulePageView.getActivity(this.loader.view), this.status);
  }
}
