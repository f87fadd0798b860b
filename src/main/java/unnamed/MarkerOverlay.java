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

/**
 * One marker per content item with coordinates. A first tap on a marker shows its name in the
 * popup, and a second tap opens its action.
 */
public final class MarkerOverlay extends ItemizedOverlay
{
  private GeoPoint[] points;
  private ArrayList items;
  private CListMapView view;
  private TextView textView;

  public MarkerOverlay(CListMapView paramCListMapView, Drawable paramDrawable, ArrayList paramArrayList, MapView paramMapView)
  {
    super(paramDrawable, paramMapView);
    this.view = paramCListMapView;
    this.items = new ArrayList();
    // Sized to all items so slot i matches item i. Items without coordinates leave a null slot.
    this.points = new GeoPoint[paramArrayList.size()];
    // The loop ends through the return once every item is checked.
    for (int i = 0; ; i++)
    {
      if (i >= this.points.length)
        return;
      // items without coordinates get no marker
      if ((((ContentItem)paramArrayList.get(i)).detail.mapItem.latitude.equals("")) || (((ContentItem)paramArrayList.get(i)).detail.mapItem.longitude.equals("")))
        continue;
      // Same micro-degree conversion as elsewhere: "116.4" gives 116400000.
      this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ContentItem)paramArrayList.get(i)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((ContentItem)paramArrayList.get(i)).detail.mapItem.longitude)));
      // Overlay items are added only for items with coordinates.
      CListMapView.getOverlayItems(paramCListMapView).add(new OverlayItem(this.points[i], "", ""));
      // The item is kept at the same index as its overlay item, so a tap finds it.
      this.items.add(paramArrayList.get(i));
    }
  }

  @Override
  protected final boolean onTap(int paramInt)
  {
    // a second tap on the selected marker opens its action, a first tap shows the popup
    if (CListMapView.getSelectedIndex(this.view) == paramInt)
    {
      // Taps resolve to this.items by the tap index; it holds the located items in overlay order.
      ContentItem localContentItem = (ContentItem)this.items.get(CListMapView.getSelectedIndex(this.view));
      if ((localContentItem.actions != null) && (localContentItem.actions.size() > 0))
      {
        // Defaults to the first action. The first one flagged isDefault wins if any is.
        ActionItem localObject = (ActionItem)localContentItem.actions.get(0);
        for (int j = 0; j < localContentItem.actions.size(); j++)
        {
          if (((ActionItem)localContentItem.actions.get(j)).isDefault)
          {
            localObject = (ActionItem)localContentItem.actions.get(j);
            break;
          }
        }
        if (localObject != null)
        {
          // The selection is reset, so the next tap on this marker shows the popup again.
          CListMapView.setSelectedIndex(this.view, -1);
          // Type 16 opens the map card with this item's map data. Every other type goes through
          // Dialogs.openAction.
          if (localObject.actionType == 16)
          {
            Intent localIntent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
            localIntent.putExtra("isExtends", true);
            // The intent carries FLAG_ACTIVITY_NEW_TASK.
            localIntent.addFlags(268435456);
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("mapitem", localContentItem.detail.mapItem);
            localIntent.putExtras(localBundle);
            CListMapView.getActivity(this.view).startActivity(localIntent);
            return true;
          }
          Dialogs.openAction(CListMapView.getActivity(this.view), localObject, null);
        }
        return true;
      }
    }
    else
    {
      // The popup is anchored at the tapped marker's point.
      GeoPoint localGeoPoint = ((OverlayItem)CListMapView.getOverlayItems(this.view).get(paramInt)).getPoint();
      MapView localMapView = CListMapView.getMapView();
      View localView = CListMapView.getPopupView();
      MapView.LayoutParams localLayoutParams = new MapView.LayoutParams(-2, -2, localGeoPoint, 1);
      localMapView.updateViewLayout(localView, localLayoutParams);
      CListMapView.getPopupView().setVisibility(0);
      this.textView = ((TextView)CListMapView.getPopupView().findViewById(R.id.map_name));
      this.textView.setText(((ContentItem)this.items.get(paramInt)).detail.mapItem.name);
      // Remembered so a second tap on the same marker takes the action branch.
      CListMapView.setSelectedIndex(this.view, paramInt);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView)
  {
    // A tap on the map hides the popup before the default overlay handling.
    CListMapView.getPopupView().setVisibility(8);
    return super.onTap(paramGeoPoint, paramMapView);
  }
}
