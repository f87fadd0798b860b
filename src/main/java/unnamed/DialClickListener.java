/*
 * Opens the phone dialer with the phone number of the card that MapCardActivity currently holds.
 * ACTION_DIAL shows the number but does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3451158.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardUpdateTask owner;

  DialClickListener(MapCardUpdateTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    this.owner.activity.startActivity(intent);
  }
}
