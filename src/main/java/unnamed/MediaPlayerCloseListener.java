/*
 * Closes the media player screen by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MediaPlayerActivity;

public final class MediaPlayerCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayerCloseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
