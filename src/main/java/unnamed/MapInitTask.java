package unnamed;

import android.graphics.drawable.Drawable;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Centres the map on the first content item, adds one marker per located item, and attaches a
 * hidden popup.
 */
public final class MapInitTask
  implements Runnable
{
  private CListMapView view;

  public MapInitTask(CListMapView paramCListMapView)
  {
    this.view = paramCListMapView;
  }

  @Override
  public final void run()
  {
    // The map starts at the first content item that has a place.
    GeoPoint localGeoPoint = CListMapView.getCenter(this.view);
    CListMapView.getMapController(this.view).setZoom(14);
    CListMapView.getMapController(this.view).setCenter(localGeoPoint);
    CListMapView.getMapController(this.view).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable localDrawable = this.view.getResources().getDrawable(R.drawable.map_marker);
    // Without bounds the marker drawable has an empty area to draw in.
    localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
    CListMapView.setOverlay(this.view, new MarkerOverlay(this.view, localDrawable, CListMapView.getResult(this.view).contentItems, CListMapView.getMapView()));
    MapView localMapView = CListMapView.getMapView();
    MarkerOverlay localMarkerOverlay = CListMapView.getOverlay(this.view);
    localMapView.getOverlays().add(localMarkerOverlay);
    // Runs after the overlay constructor, which has just filled the overlay item list.
    CListMapView.getOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
    CListMapView.getMapView().refresh();
    CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(R.layout.map_popup, null));
    MapView localMapView2 = CListMapView.getMapView();
    // The popup is added once at wrap-content size with no anchor point. Taps on markers move it
    // and make it visible.
    MapView.LayoutParams localLayoutParams = new MapView.LayoutParams(-2, -2, null, 0);
    localMapView2.addView(CListMapView.getPopupView(), localLayoutParams);
    CListMapView.getPopupView().setVisibility(8);
  }
}
