/*
 * One BMapManager is made for the class and set up with the map key; each new view then builds a
 * fresh MapView and stores it in the static field, so getMapView refers to the most recently built
 * map. The constructor registers resume, pause, save-state and destroy callbacks on the activity
 * and restores saved map state, then fetches the first page of items on a thread and posts
 * showItems through uiHandler. MapInitTask draws the markers once items are there, and the static
 * accessors give other classes the controller, overlays, selection and location state.
 */
package cn.ralrotra.client3451158.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.Dialogs;
import unnamed.LocationReceiver;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapErrorListener;
import unnamed.MapInitTask;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MarkerOverlay;

/**
 * The content items of the item's apiPath on a (Baidu) map: a marker for each item with a place
 * (MapInitTask, MarkerOverlay), a popup with the tapped marker's name, and a button that follows
 * the device's position. The map view and the popup are shared by the whole class.
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static: made by the first view built and kept for every later one.
	 */
	private static BMapManager mapManager;
	/**
	 * Static: each constructor replaces it with its own new map.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ActionItem item;
	private ContentListResult result;
	private MapController mapController;
	private MarkerOverlay overlay;
	private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private int selectedIndex = -1;
	private Handler uiHandler = new Handler();
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private LocationClient locationClient;
	private boolean locating;
	private ImageView locateButton;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// The manager is created and given the map key only once.
		if (mapManager == null) {
			mapManager = new BMapManager(activity.getApplicationContext());
			mapManager.init(activity.getString(R.string.map_key), new MapErrorListener());
		}
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new LocationReceiver(this));
		locateButton = new ImageView(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new LocationToggleListener(this));
		int size = activity.getResources().getDimensionPixelSize(R.dimen.web_button_size);
		addView(locateButton, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
		activity.addResumeCallback(new MapResumeCallback(this));
		// One pause helper is made here and its pauseMap method is registered as the pause
		// callback.
		activity.addPauseCallback(new CListMapPauseHelper(this)::pauseMap);
		activity.addBundleSaver(new MapSaveStateCallback(this));
		// Saved map state is restored only when the activity has some, after the callbacks are in
		// place.
		if (activity.savedState != null)
			new CListMapRestoreHelper(this).restoreMap(activity.savedState);
		activity.addDestroyListener(new MapDestroyCallback(this));
		new Thread() {
			public void run() {
				try {
					// result is written on the worker thread and read by showItems after the post.
					result = ApiClient.fetchPage(CListMapView.this.activity, CListMapView.this.item.apiPath, "", 1, 0, 50);
				} catch (Exception e) {
					e.printStackTrace();
					// null tells showItems that the fetch failed.
					result = null;
				}
				uiHandler.post(new Runnable() {
					public void run() {
						showItems();
					}
				});
			}
		}.start();
	}

	private void showItems() {
		// Three outcomes: a toast when the fetch threw, the status message when refused, and
		// markers when items came; a successful empty list leaves the map bare.
		if (result == null)
			Toast.makeText(activity, R.string.net_error, Toast.LENGTH_LONG).show();
		else if (!result.status.success)
			Dialogs.showMessage(activity, result.status.message, result.status);
		else if (result.contentItems.size() > 0)
			new MapInitTask(this).run();
	}

	/** The place of the first item that has one, where the map starts. */
	public static GeoPoint getCenter(CListMapView view) {
		for (ContentItem item : view.result.contentItems)
			if (!item.detail.mapItem.latitude.equals("") && !item.detail.mapItem.longitude.equals(""))
				return new GeoPoint((int) (1000000.0D * Double.parseDouble(item.detail.mapItem.latitude)), (int) (1000000.0D * Double.parseDouble(item.detail.mapItem.longitude)));
		// Falls back to (0, 0) when no item has a place.
		return new GeoPoint(0, 0);
	}

	/** Puts the device's place on the map before the first fix. */
	public static void prepareLocation(CListMapView view) {
		// The contains check means repeated calls add the overlay only once.
		if (!mapView.getOverlays().contains(view.locationOverlay))
			mapView.getOverlays().add(view.locationOverlay);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ContentListResult getResult(CListMapView view) {
		return view.result;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MarkerOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MarkerOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static Handler getUiHandler(CListMapView view) {
		return view.uiHandler;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static ImageView getLocateButton(CListMapView view) {
		return view.locateButton;
	}
}
