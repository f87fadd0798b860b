/*
 * Sets up the map: zoom, centre, tap handling and zoom controls. It then adds a marker overlay for
 * the result's content items and a hidden popup used to name a tapped marker.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask
  implements Runnable
{
  private CListMapView view;

  public MapInitTask(CListMapView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // The map starts at the first content item that has a place.
    GeoPoint center = CListMapView.getCenter(this.view);
    CListMapView.getMapController(this.view).setZoom(14);
    CListMapView.getMapController(this.view).setCenter(center);
    CListMapView.getMapController(this.view).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable marker = this.view.getResources().getDrawable(R.drawable.map_marker);
    // A drawable draws only within its bounds, so without this line the marker would have zero
    // size.
    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
    CListMapView.setOverlay(this.view, new MarkerOverlay(this.view, marker, CListMapView.getResult(this.view).contentItems, CListMapView.getMapView()));
    MapView mapView = CListMapView.getMapView();
    MarkerOverlay overlay = CListMapView.getOverlay(this.view);
    mapView.getOverlays().add(overlay);
    // This must follow the MarkerOverlay constructor, which fills the overlay item list that is
    // added here.
    CListMapView.getOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
    CListMapView.getMapView().refresh();
    // The popup is attached now with no geo point and stays hidden; MarkerOverlay.onTap later
    // moves it to a marker and shows it.
    CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(R.layout.map_popup, null));
    MapView popupParent = CListMapView.getMapView();
    MapView.LayoutParams layoutParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0);
    popupParent.addView(CListMapView.getPopupView(), layoutParams);
    CListMapView.getPopupView().setVisibility(View.GONE);
  }
}
