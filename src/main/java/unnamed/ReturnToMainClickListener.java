/*
 * Returns to the app's main page when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.main;
import cn.ralrotra.client3451158.view.WeShopMyOrderView;

public final class ReturnToMainClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView view;

  public ReturnToMainClickListener(WeShopMyOrderView orderView)
  {
    this.view = orderView;
  }

  @Override
  public final void onClick(View clickedView)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main page and reuses
    // that instance instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(intent);
  }
}
