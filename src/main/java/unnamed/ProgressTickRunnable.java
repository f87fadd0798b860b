/*
 * Called by the activity's scheduler each second; it posts a ProgressUpdateRunnable to the player
 * activity's handler so the views are updated there.
 */
package unnamed;

import cn.ralrotra.client3451158.MediaPlayerActivity;

final class ProgressTickRunnable implements Runnable {
	final PlaybackPreparedListener listener;
	ProgressTickRunnable(PlaybackPreparedListener listener) {
		this.listener = listener;
	}
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateRunnable(this));
	}
}
