package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MediaPlayerActivity;

public final class MediaPlayerCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayerCloseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
