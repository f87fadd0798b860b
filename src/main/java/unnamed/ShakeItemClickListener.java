/*
 * Tap handler for a shake result: it opens the first action of the shake view's current item, so
 * that item needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.CShakeView;

final class ShakeItemClickListener
  implements View.OnClickListener
{
  private ShakeHolder owner;

  ShakeItemClickListener(ShakeHolder owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    Dialogs.openAction(CShakeView.getActivity(this.owner.view), CShakeView.getCurrentItem(this.owner.view).actions.get(0), null);
  }
}
