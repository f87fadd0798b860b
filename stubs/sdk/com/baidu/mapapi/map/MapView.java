/*
 * A plain map view with no tiles or gestures: the overlays, markers, placed children and taps all
 * share one linear projection around the controller's centre.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not the real one): a plain view, no tiles. It holds the
 * overlays, draws the markers at their places (a linear projection around the centre, 2^zoom px
 * per degree / 1e6 per micro-degree), places child views at their points, and passes a tap to the
 * overlays.
 */
public class MapView extends FrameLayout {
	/** A child view's size and the point it sits at (null: the top left corner). */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}

	/** Between points and the view's pixels. */
	public class Projection {
		public Point toPixels(GeoPoint point, Point out) {
			Point result = out == null ? new Point() : out;
			double scale = (1 << controller.zoom) / 1e6;
			result.x = getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - controller.center.getLongitudeE6()) * scale);
			result.y = getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - controller.center.getLatitudeE6()) * scale);
			return result;
		}

		public GeoPoint fromPixels(int x, int y) {
			double scale = (1 << controller.zoom) / 1e6;
			return new GeoPoint(controller.center.getLatitudeE6() - (int) Math.round((y - getHeight() / 2) / scale),
					controller.center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) / scale));
		}
	}

	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final Projection projection = new Projection();

	public MapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	/**
	 * Ignores the flag, so no zoom buttons ever appear, whereas the SDK map shows its built-in
	 * zoom controls when this is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle state) {
	}

	public void onRestoreInstanceState(Bundle state) {
	}

	public void destroy() {
		overlays.clear();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
				Point at = projection.toPixels(((LayoutParams) child.getLayoutParams()).point, null);
				child.layout(at.x - child.getMeasuredWidth() / 2, at.y - child.getMeasuredHeight(), at.x + child.getMeasuredWidth() / 2, at.y);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Overlay overlay : overlays)
			if (overlay instanceof ItemizedOverlay)
				for (OverlayItem item : ((ItemizedOverlay<?>) overlay).items) {
					Point at = projection.toPixels(item.getPoint(), null);
					ItemizedOverlay<?> markers = (ItemizedOverlay<?>) overlay;
					canvas.save();
					canvas.translate(at.x - markers.marker.getBounds().width() / 2f, at.y - markers.marker.getBounds().height());
					markers.marker.draw(canvas);
					canvas.restore();
				}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = projection.fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay<?>) overlays.get(i)).onTap(point, this))
					return true;
		}
		return true;
	}
}
