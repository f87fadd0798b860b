/*
 * Destroy hook for a map view: it stops the location client when one exists, then destroys the map
 * view, which is reached through a static getter.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListMapView;

public final class MapDestroyCallback
  implements DestroyListener
{
  private CListMapView view;

  public MapDestroyCallback(CListMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onDestroy()
  {
    if (CListMapView.getLocationClient(this.view) != null)
      CListMapView.getLocationClient(this.view).stop();
    CListMapView.getMapView().destroy();
  }
}
