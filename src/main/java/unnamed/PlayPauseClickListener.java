/*
 * Toggles playback on click based on the player's current state. While playing it pauses and shows
 * the play icon; otherwise it starts and shows the pause icon. The icon therefore names the action
 * of the next click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.MediaPlayerActivity;
import cn.ralrotra.client3451158.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
