/*
 * Updates the time label and progress bar from the player's current position, and only while it is
 * playing.
 */
package unnamed;

import cn.ralrotra.client3451158.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
	private ProgressTickRunnable tick;
	ProgressUpdateRunnable(ProgressTickRunnable tick) {
		this.tick = tick;
	}
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(tick.listener.activity).isPlaying()) {
			float currentPosition = MediaPlayerActivity.getMediaPlayer(tick.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getMediaPlayer(tick.listener.activity).getDuration();
			MediaPlayerActivity.getTimeText(tick.listener.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition)+" / "+MediaPlayerActivity.formatTime(duration));
			// Example: at 30000 ms of 120000 ms with a max of 100, the bar is set to 25; because
			// currentPosition is a float, the division does not truncate to 0.
			MediaPlayerActivity.getProgressBar(tick.listener.activity).setProgress((int)(currentPosition/duration*MediaPlayerActivity.getProgressBar(tick.listener.activity).getMax()));
		}
	}
}
