/*
 * Forwards a pause to the map view returned by CListMapView.getMapView().
 */
package unnamed;

import cn.ralrotra.client3451158.view.CListMapView;

public class CListMapPauseHelper
{
  public CListMapPauseHelper(CListMapView view)
  {
  }

  public void pauseMap()
  {
    CListMapView.getMapView().onPause();
  }
}
