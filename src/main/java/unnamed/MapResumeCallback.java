/*
 * Resume hook that forwards to the map view's onResume; the view passed in is not kept.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListMapView;

public final class MapResumeCallback
  implements RefreshCallback
{
  public MapResumeCallback(CListMapView view)
  {
  }

  @Override
  public final void refresh()
  {
    CListMapView.getMapView().onResume();
  }
}
