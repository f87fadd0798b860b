package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.main;
import cn.ralrotra.client3451158.view.CListView;

/**
 * Returns to the main activity.
 */
public final class OpenMainClickListener2
  implements View.OnClickListener
{
  private CListView view;

  public OpenMainClickListener2(CListView paramCListView)
  {
    this.view = paramCListView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(CListView.getActivity(this.view), main.class);
    // CLEAR_TOP with SINGLE_TOP reuses an existing main instance and drops the activities above
    // it.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    CListView.getActivity(this.view).startActivity(localIntent);
  }
}
