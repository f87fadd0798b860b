/*
 * Marker overlay for content items that have coordinates. Its constructor turns each located item
 * into a GeoPoint and an overlay item in the map view's list, and keeps the item in a parallel
 * list. The first tap on a marker shows the popup with its name. Tapping the same marker again
 * runs its default action, or opens MapCardActivity for action type 16. The map-tap override hides
 * the popup before deferring to the base class.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3451158.MapCardActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay
{
  /**
   * One slot per content item; items without coordinates leave their slot null.
   */
  private GeoPoint[] points;
  private ArrayList items;
  private CListMapView view;
  private TextView textView;

  public MarkerOverlay(CListMapView view, Drawable marker, ArrayList contentItems, MapView mapView)
  {
    super(marker, mapView);
    this.view = view;
    this.items = new ArrayList();
    this.points = new GeoPoint[contentItems.size()];
    for (int i = 0; ; i++)
    {
      if (i >= this.points.length)
        return;
      // items without coordinates get no marker
      if ((((ContentItem)contentItems.get(i)).detail.mapItem.latitude.equals("")) || (((ContentItem)contentItems.get(i)).detail.mapItem.longitude.equals("")))
        continue;
      // Coordinate strings in degrees are scaled to microdegrees, and a non-numeric string makes
      // parseDouble throw, so the constructor fails. Example: items A (no place), B and C give
      // points [null, B, C], overlay items [B, C] and items [B, C].
      this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ContentItem)contentItems.get(i)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((ContentItem)contentItems.get(i)).detail.mapItem.longitude)));
      CListMapView.getOverlayItems(view).add(new OverlayItem(this.points[i], "", ""));
      // The item is kept at the same index as its overlay item, so a tap finds it.
      this.items.add(contentItems.get(i));
    }
  }

  @Override
  protected final boolean onTap(int index)
  {
    // a second tap on the selected marker opens its action, a first tap shows the popup
    if (CListMapView.getSelectedIndex(this.view) == index)
    {
      // Taps resolve to this.items by the tap index; it holds the located items in overlay order.
      ContentItem contentItem = (ContentItem)this.items.get(CListMapView.getSelectedIndex(this.view));
      if ((contentItem.actions != null) && (contentItem.actions.size() > 0))
      {
        // The first action is the fallback when none is marked default.
        ActionItem action = contentItem.actions.get(0);
        for (int j = 0; j < contentItem.actions.size(); j++)
        {
          if (contentItem.actions.get(j).isDefault)
          {
            action = contentItem.actions.get(j);
            break;
          }
        }
        if (action != null)
        {
          // Clearing the selection makes the next tap on this marker show the popup again.
          CListMapView.setSelectedIndex(this.view, -1);
          if (action.actionType == 16)
          {
            // Action type 16 opens the map card with this item's map data instead of going through
            // Dialogs.openAction.
            Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapitem", contentItem.detail.mapItem);
            intent.putExtras(bundle);
            CListMapView.getActivity(this.view).startActivity(intent);
            return true;
          }
          Dialogs.openAction(CListMapView.getActivity(this.view), action, null);
        }
        // A selected item with no actions does nothing here and stays selected.
        return true;
      }
    }
    else
    {
      GeoPoint point = CListMapView.getOverlayItems(this.view).get(index).getPoint();
      MapView mapView = CListMapView.getMapView();
      View popupView = CListMapView.getPopupView();
      // The popup's layout params are anchored to the marker's point, so the popup sits at that
      // marker.
      MapView.LayoutParams layoutParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1);
      mapView.updateViewLayout(popupView, layoutParams);
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.textView = ((TextView)CListMapView.getPopupView().findViewById(R.id.map_name));
      this.textView.setText(((ContentItem)this.items.get(index)).detail.mapItem.name);
      CListMapView.setSelectedIndex(this.view, index);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView mapView)
  {
    // The selected index is left unchanged, so a later tap on that same marker still counts as a
    // second tap.
    CListMapView.getPopupView().setVisibility(View.GONE);
    return super.onTap(point, mapView);
  }
}
