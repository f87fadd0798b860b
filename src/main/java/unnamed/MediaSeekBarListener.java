package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3451158.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (true == paramBoolean)
    {
      int i = (int)(MediaPlayerActivity.getMediaPlayer(this.activity).getDuration() * (paramInt * 1.0D / paramSeekBar.getMax()));
      MediaPlayerActivity.getMediaPlayer(this.activity).seekTo(i);
      paramSeekBar.setProgress(paramInt);
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
