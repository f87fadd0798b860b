/*
 * Toggles live location on the map. The locating flag is flipped first, and its new value decides
 * the next step. When on, the client starts and requests a fix with the compass on; when off, it
 * stops and the compass goes off. The locate button's background then matches the new state.
 */
package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListMapView;

final class LocationToggleTask
  implements Runnable
{
  private LocationToggleListener toggleListener;

  LocationToggleTask(LocationToggleListener listener)
  {
    this.toggleListener = listener;
  }

  @Override
  public final void run()
  {
    CListMapView.setLocating(this.toggleListener.view, !CListMapView.isLocating(this.toggleListener.view));
    if (CListMapView.isLocating(this.toggleListener.view))
    {
      // The isStarted checks keep a running client from being started again and a stopped one from
      // being stopped.
      if (!CListMapView.getLocationClient(this.toggleListener.view).isStarted())
        CListMapView.getLocationClient(this.toggleListener.view).start();
      CListMapView.prepareLocation(this.toggleListener.view);
      CListMapView.getLocationClient(this.toggleListener.view).requestLocation();
      CListMapView.getLocationOverlay(this.toggleListener.view).enableCompass();
      CListMapView.getLocateButton(this.toggleListener.view).setBackgroundResource(R.drawable.map_locate_on);
    }
    else
    {
      if (CListMapView.getLocationClient(this.toggleListener.view).isStarted())
        CListMapView.getLocationClient(this.toggleListener.view).stop();
      CListMapView.getLocationOverlay(this.toggleListener.view).disableCompass();
      CListMapView.getLocateButton(this.toggleListener.view).setBackgroundResource(R.drawable.map_locate_off);
    }
  }
}
