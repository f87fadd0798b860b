/*
 * Runs once the media player is prepared. It hides the loading view, shows the time text and sets
 * the title from the intent's title extra. It then starts playback and schedules a progress tick
 * every second, starting after one second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3451158.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	public PlaybackPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText(activity.getIntent().getStringExtra("title"));
		mp.start();
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickRunnable(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
