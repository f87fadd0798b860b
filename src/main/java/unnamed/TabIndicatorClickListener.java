/*
 * Selects the tab at the index fixed at construction whenever its indicator view is clicked,
 * passing true to selectItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;

public final class TabIndicatorClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int index;

  public TabIndicatorClickListener(BaseActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.selectItem(this.index, true);
  }
}
