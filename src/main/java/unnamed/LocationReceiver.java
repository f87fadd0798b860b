/*
 * Baidu location listener for a map view: each fix is copied into the view's location data and
 * drawn by its location overlay, and the map is animated to it. POI callbacks are ignored.
 */
package unnamed;

import android.os.Message;

import cn.ralrotra.client3451158.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver
  implements BDLocationListener
{
  private CListMapView view;

  public LocationReceiver(CListMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    if (location == null)
      return;
    // The view's location data object is updated in place and then handed to the overlay.
    CListMapView.getLocationData(this.view).latitude = location.getLatitude();
    CListMapView.getLocationData(this.view).longitude = location.getLongitude();
    CListMapView.getLocationData(this.view).accuracy = location.getRadius();
    CListMapView.getLocationData(this.view).direction = location.getDerect();
    CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
    CListMapView.getMapView().refresh();
    MapController mapController = CListMapView.getMapController(this.view);
    // GeoPoint takes microdegrees, so 39.915 becomes 39915000; the cast truncates toward zero.
    int latitudeE6 = (int)(1000000.0D * CListMapView.getLocationData(this.view).latitude);
    int longitudeE6 = (int)(1000000.0D * CListMapView.getLocationData(this.view).longitude);
    GeoPoint point = new GeoPoint(latitudeE6, longitudeE6);
    // A message with what set to 1, taken from the UI handler, goes to animateTo along with the
    // target point.
    Message message = CListMapView.getUiHandler(this.view).obtainMessage(1);
    mapController.animateTo(point, message);
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
