package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3451158.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardUpdateTask owner;

  DialClickListener(MapCardUpdateTask paramMapCardUpdateTask)
  {
    this.owner = paramMapCardUpdateTask;
  }

  @Override
  public final void onClick(View paramView)
  {
    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    this.owner.activity.startActivity(localIntent);
  }
}
