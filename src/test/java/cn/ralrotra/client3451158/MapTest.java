/*
 * Covers the map pages opened by title with TestSupport.open. Markers are built from the server's
 * places. Two taps on a marker first show a popup and then open a card or an action. The card
 * shows an address and phone and starts a dial intent. The locate button starts and stops
 * location, and a Google map variant is also tested. CListMapView and CListGMapView expose their
 * map, markers, popup and location parts through static accessors that the tests read directly.
 */
package cn.ralrotra.client3451158;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3451158.view.CListGMapView;
import cn.ralrotra.client3451158.view.CListMapView;
import unnamed.ActionItem;
import unnamed.ContentItem;

/** Issue 8: the content map's markers come from the server's places, and a tap opens the right one. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.server();
	}

	/**
	 * Projects the marker's geo point to screen pixels and sends a single ACTION_UP there, which
	 * the map takes as a tap on that marker.
	 */
	private static void tapMarker(BaseActivity page, int index) {
		MapView map = CListMapView.getMapView();
		OverlayItem marker = CListMapView.getOverlayItems((CListMapView) page.contentLayout.getChildAt(0)).get(index);
		Point at = map.getProjection().toPixels(marker.getPoint(), null);
		map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
	}

	@Test
	public void markersOfLocatedPlacesOpenTheirCardOrAction() throws Exception {
		BaseActivity page = TestSupport.open("Tea houses (map)");
		CListMapView view = (CListMapView) page.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> CListMapView.getOverlay(view) != null);
		// Exactly two markers are expected from the server's places.
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		// The first tap on a marker shows the popup with the place's name. A second tap on the
		// same marker opens its card.
		tapMarker(page, 0);
		TextView popup = (TextView) CListMapView.getPopupView().findViewById(R.id.map_name);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("West Lake Teahouse", popup.getText().toString());
		tapMarker(page, 0);
		Intent card = shadowOf(page).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("West Lake Teahouse", ((ContentItem.MapItem) card.getSerializableExtra("mapitem")).name);
		MapCardActivity cardPage = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		TestSupport.waitUntil(() -> "1 Lakeside Road".equals(MapCardActivity.getAddressView(cardPage).getText().toString()));
		assertEquals("0571-1234567", MapCardActivity.getPhoneView(cardPage).getText().toString());
		// The dial button must start an intent whose data is the tel: URI of the phone number
		// shown on the card.
		MapCardActivity.getDialButton(cardPage).performClick();
		assertEquals("tel:0571-1234567", shadowOf(cardPage).getNextStartedActivity().getData().toString());
		// Marker 1 also needs two taps, but its place opens an action item with source id "a1"
		// instead of a card.
		tapMarker(page, 1);
		tapMarker(page, 1);
		Intent article = shadowOf(page).getNextStartedActivity();
		assertNotNull(article);
		assertEquals("a1", ((ActionItem) article.getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void locateButtonFollowsTheDevicesPosition() throws Exception {
		BaseActivity page = TestSupport.open("Tea houses (map)");
		CListMapView view = (CListMapView) page.contentLayout.getChildAt(0);
		TestSupport.waitUntil(() -> CListMapView.getOverlay(view) != null);
		CListMapView.getLocateButton(view).performClick();
		// The latitude turns non-zero once a fix arrives. The longitude must then equal the static
		// value the location client reports.
		TestSupport.waitUntil(() -> CListMapView.getLocationData(view).latitude != 0);
		assertEquals(com.baidu.location.LocationClient.longitude, CListMapView.getLocationData(view).longitude, 1e-9);
		// A second click on the locate button must stop the location client.
		CListMapView.getLocateButton(view).performClick();
		TestSupport.waitUntil(() -> !CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void googleMapShowsTheLocatedPlacesAndGoesToTheDevice() throws Exception {
		BaseActivity page = TestSupport.open("Tea houses (Google map)");
		CListGMapView view = (CListGMapView) page.contentLayout.getChildAt(0);
		GoogleMap map = CListGMapView.getMap(view);
		TestSupport.waitUntil(() -> map.getMarkers().size() == 2);
		assertEquals("West Lake Teahouse", map.getMarkers().get(0).title);
		// Before locating, the camera targets the first place, at latitude 30.259.
		assertEquals(30.259, map.getCameraTarget().latitude, 1e-9);
		LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
		// GPS is enabled in the shadow LocationManager before the click. The test then expects
		// my-location mode, with the camera on the location client's latitude.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		CListGMapView.getLocateButton(view).performClick();
		TestSupport.waitUntil(() -> map.isMyLocationEnabled());
		assertEquals(com.google.android.gms.location.LocationClient.latitude, map.getCameraTarget().latitude, 1e-9);
	}
}
