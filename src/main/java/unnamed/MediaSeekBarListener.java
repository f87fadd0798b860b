/*
 * Seeks the activity's media player when the user drags the seek bar, mapping the bar position to
 * a share of the track duration. Changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3451158.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    if (fromUser)
    {
      // Example: duration 200000 ms, max 100 and progress 25 give 200000 * 0.25 = 50000 ms.
      int position = (int)(MediaPlayerActivity.getMediaPlayer(this.activity).getDuration() * (progress * 1.0D / seekBar.getMax()));
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo(position);
      seekBar.setProgress(progress);
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
