/*
 * Adapts ClickCallback to ModulePageView.loadMore, so a click or the choice dialog can start the
 * next page load.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageClickCallback
  implements ClickCallback
{
  private ModulePageView view;

  public ModulePageClickCallback(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick()
  {
    ModulePageView.loadMore(this.view);
  }
}
