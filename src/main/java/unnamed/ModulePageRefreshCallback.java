/*
 * A RefreshCallback that passes each refresh request straight to ModulePageView.updateRefresh.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageRefreshCallback
  implements RefreshCallback
{
  private ModulePageView view;

  public ModulePageRefreshCallback(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void refresh()
  {
    ModulePageView.updateRefresh(this.view);
  }
}
