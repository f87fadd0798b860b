/*
 * Hands a saved-state bundle to the map view returned by CListMapView.getMapView() so it can
 * restore itself.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3451158.view.CListMapView;

public class CListMapRestoreHelper
{
  public CListMapRestoreHelper(CListMapView view)
  {
  }

  public void restoreMap(Bundle savedState)
  {
    CListMapView.getMapView().onRestoreInstanceState(savedState);
  }
}
