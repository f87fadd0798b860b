/*
 * A click posts a GMapLocateRunnable to the map container, so the locate toggle runs on that
 * view's UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListGMapView;

public final class GMapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public GMapLocateClickListener(CListGMapView view) {
		this.mapView = view;
	}

	@Override
	public final void onClick(View view) {
		this.mapView.mapContainer.post(new GMapLocateRunnable(this));
	}
}
