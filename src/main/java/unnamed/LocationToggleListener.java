/*
 * Click handler for the locate button: it posts a LocationToggleTask to the map view's UI handler,
 * and keeps the view package-visible for that task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CListMapView;

public final class LocationToggleListener
  implements View.OnClickListener
{
  final CListMapView view;

  public LocationToggleListener(CListMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    CListMapView.getUiHandler(this.view).post(new LocationToggleTask(this));
  }
}
