/*
 * Click listener that brings the app's main activity to the front from a CListView, starting it
 * from that view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.main;
import cn.ralrotra.client3451158.view.CListView;

public final class CListViewOpenMainClickListener
  implements View.OnClickListener
{
  private CListView view;

  public CListViewOpenMainClickListener(CListView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(CListView.getActivity(this.view), main.class);
    // setFlags replaces any earlier flags and addFlags then adds to them, so this order matters.
    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and hands
    // it the intent instead of recreating it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    CListView.getActivity(this.view).startActivity(intent);
  }
}
