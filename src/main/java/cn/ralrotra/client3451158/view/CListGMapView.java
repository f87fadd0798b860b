/*
 * The constructor lays a locate button over the map's top right corner, connects the location
 * client and fetches the first page of items on a plain thread. The result, or null if the fetch
 * threw, is posted to the view's UI queue for showItems, which reports a failure or drops a marker
 * for each item with a place. The static getters, setLocating and isLocationServiceEnabled expose
 * the map, client, flag, button and provider check to other classes.
 */
package cn.ralrotra.client3451158.view;

import android.content.Intent;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.Dialogs;
import unnamed.GMapLocateClickListener;

/**
 * The content items of the item's apiPath on a Google map: a marker for each item with a place,
 * the camera on the first, and a button that shows the device's position (or asks to turn
 * location on).
 */
public class CListGMapView extends FrameLayout {
	public MapView mapContainer;
	private BaseActivity activity;
	private ActionItem item;
	private boolean locating;
	private ImageView locateButton;
	private LocationClient locationClient;

	public CListGMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		mapContainer = new MapView(activity);
		addView(mapContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locateButton = new ImageView(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new GMapLocateClickListener(this));
		int size = activity.getResources().getDimensionPixelSize(R.dimen.web_button_size);
		addView(locateButton, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
		locationClient = new LocationClient(activity);
		// The client connects once, when the view is built, before the button can be pressed.
		locationClient.connect();
		new Thread() {
			public void run() {
				ContentListResult result = null;
				try {
					result = ApiClient.fetchPage(CListGMapView.this.activity, CListGMapView.this.item.apiPath, "", 1, 0, 50);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local because the inner runnable can capture only final
				// locals.
				final ContentListResult answer = result;
				// View.post runs showItems on the UI thread, where the map may be changed.
				post(new Runnable() {
					public void run() {
						showItems(answer);
					}
				});
			}
		}.start();
	}

	private void showItems(ContentListResult result) {
		if (result == null) {
			// A null result means the fetch threw; a toast shows and no marker is added.
			Toast.makeText(activity, R.string.net_error, Toast.LENGTH_LONG).show();
			return;
		}
		if (!result.status.success) {
			Dialogs.showMessage(activity, result.status.message, result.status);
			return;
		}
		for (ContentItem content : result.contentItems) {
			// An item with an empty latitude or longitude gets no marker and is skipped.
			if (content.detail.mapItem.latitude.equals("") || content.detail.mapItem.longitude.equals(""))
				continue;
			LatLng place = new LatLng(Double.parseDouble(content.detail.mapItem.latitude), Double.parseDouble(content.detail.mapItem.longitude));
			// The camera moves only while the map has no marker, so it centres at zoom 14 on the
			// first item that has a place.
			if (mapContainer.getMap().getMarkers().isEmpty())
				mapContainer.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(place, 14.0F));
			mapContainer.getMap().addMarker(new MarkerOptions().position(place).title(content.detail.mapItem.name));
		}
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.mapContainer.getMap();
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}

	public static ImageView getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	/** Whether GPS or the network may give the device's position. */
	public static boolean isLocationServiceEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.activity.getSystemService(android.content.Context.LOCATION_SERVICE);
		// True when either provider is on; both must be off for false.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
