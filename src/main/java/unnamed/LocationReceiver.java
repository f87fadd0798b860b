package unnamed;

import android.os.Message;

import cn.ralrotra.client3451158.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Receives location fixes, shows them on the location overlay and pans the map to them.
 */
public final class LocationReceiver
  implements BDLocationListener
{
  private CListMapView view;

  public LocationReceiver(CListMapView paramCListMapView)
  {
    this.view = paramCListMapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation paramBDLocation)
  {
    // A null fix is ignored and leaves the previous data shown.
    if (paramBDLocation == null)
      return;
    // Stored in the shared location data before the overlay reads it.
    CListMapView.getLocationData(this.view).latitude = paramBDLocation.getLatitude();
    CListMapView.getLocationData(this.view).longitude = paramBDLocation.getLongitude();
    CListMapView.getLocationData(this.view).accuracy = paramBDLocation.getRadius();
    CListMapView.getLocationData(this.view).direction = paramBDLocation.getDerect();
    CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
    CListMapView.getMapView().refresh();
    MapController localMapController = CListMapView.getMapController(this.view);
    // Degrees to integer micro-degrees: 31.2304 becomes 31230400. The cast truncates toward zero.
    int i = (int)(1000000.0D * CListMapView.getLocationData(this.view).latitude);
    int j = (int)(1000000.0D * CListMapView.getLocationData(this.view).longitude);
    GeoPoint localGeoPoint = new GeoPoint(i, j);
    // Message what = 1, taken from the UI handler, is handed to animateTo.
    Message localMessage = CListMapView.getUiHandler(this.view).obtainMessage(1);
    localMapController.animateTo(localGeoPoint, localMessage);
  }

  @Override
  public final void onReceivePoi(BDLocation paramBDLocation)
  {
  }
}
