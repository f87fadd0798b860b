/*
 * A ClickCallback that calls ModulePageView.loadMore; the error dialog's retry button uses it, and
 * it acts the same as ModulePageClickCallback.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageRetryCallback
  implements ClickCallback
{
  private ModulePageView view;

  public ModulePageRetryCallback(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick()
  {
    ModulePageView.loadMore(this.view);
  }
}
