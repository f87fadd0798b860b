/*
 * Toggles "my location" on a map view. Each run switches between two states. One shows the
 * location layer and compass with the "on" button drawable; the other hides them and uses the
 * "off" drawable. The view's locating flag is kept in step. When turning on, it also either opens
 * the system location settings or centers on the last known fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class GMapLocateRunnable implements Runnable {
    private GMapLocateClickListener owner;

    GMapLocateRunnable(GMapLocateClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        // The locating flag, not the map's own state, decides the direction, so the flag has to be
        // updated on every toggle for the button to stay in step.
        if (CListGMapView.isLocating(this.owner.mapView)) {
        	CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);  
        	CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate_off);  
        	CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);  
        	CListGMapView.setLocating(this.owner.mapView,false);
        } else {
            CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);  
            CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.map_locate_on);
            CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(this.owner.mapView,true); 
	           // The flag flips to locating even when location services are off, and the user is
	           // then sent to system settings. Otherwise the camera moves to the last fix at zoom
	           // 14, but only when a client exists, is connected and has a fix.
	           if (!CListGMapView.isLocationServiceEnabled(this.owner.mapView))
	            {
	                // Settings.ACTION_LOCATION_SOURCE_SETTINGS opens the system screen for
	                // location sources, and the map view starts it.
	                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	                this.owner.mapView.startActivity(intent);
	            }
	            else if ((CListGMapView.getLocationClient(this.owner.mapView) != null) && (CListGMapView.getLocationClient(this.owner.mapView).isConnected()) && (CListGMapView.getLocationClient(this.owner.mapView).getLastLocation() != null))
	            	CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLongitude()), 14.0F));
            
        }
    }
}
