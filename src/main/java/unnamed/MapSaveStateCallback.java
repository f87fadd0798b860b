/*
 * Passes the saved-state bundle to the map view's onSaveInstanceState so the map can store its own
 * state; the view argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3451158.view.CListMapView;

public final class MapSaveStateCallback
  implements BundleSaver
{
  public MapSaveStateCallback(CListMapView view)
  {
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    CListMapView.getMapView().onSaveInstanceState(outState);
  }
}
