/*
 * Plays the stream named by the "url" extra on a SurfaceView, with a screen built in code and no
 * layout file. The player is prepared asynchronously from onCreate. The prepared, seek-bar,
 * play/pause and close listeners are separate classes that receive this activity and reach its
 * player, views, handler and scheduler through the static getters. The surface callback gives the
 * player its display once the surface exists. onDestroy stops the scheduler before it releases the
 * player.
 */
package cn.ralrotra.client3451158;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaPlayerCloseListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlaybackPreparedListener;

/**
 * Plays a media item (extras "url" and "title"): a loading text until it is ready, then the
 * picture, the time played of the whole, a seek bar, play/pause and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private TextView loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar progressBar;
	private ImageView playButton;
	/**
	 * Built on the thread that creates the activity, the main thread, so runnables posted to it
	 * run where views may be touched.
	 */
	private Handler handler = new Handler();
	/**
	 * One worker thread for timed jobs, handed out through getScheduler; shutdownNow in onDestroy
	 * stops it with the player.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the application so that MyApplication.exit can finish this screen along
		// with the others.
		MyApplication.instance.addActivity(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleText = new TextView(this);
		root.addView(titleText);
		SurfaceView surface = new SurfaceView(this);
		surface.getHolder().addCallback(this);
		// Height 0 with weight 1 gives the surface whatever height the other rows leave.
		root.addView(surface, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new TextView(this);
		loadingView.setText(R.string.loading);
		root.addView(loadingView);
		timeText = new TextView(this);
		timeText.setVisibility(View.GONE);
		root.addView(timeText);
		progressBar = new SeekBar(this);
		// The bar runs from 0 to 100, whatever the media's length.
		progressBar.setMax(100);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		root.addView(progressBar);
		LinearLayout buttons = new LinearLayout(this);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.pause);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		// The play/pause image is fixed at 96 by 96 pixels.
		buttons.addView(playButton, 96, 96);
		TextView close = new TextView(this);
		close.setText(R.string.close);
		close.setPadding(32, 0, 0, 0);
		close.setOnClickListener(new MediaPlayerCloseListener(this));
		buttons.addView(close);
		root.addView(buttons);
		setContentView(root);
		titleText.setText(getIntent().getStringExtra("title"));
		// The prepared listener is set before prepareAsync so the ready callback cannot be missed.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
		try {
			mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; the loading text stays until PlaybackPreparedListener is called.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// A failure in setDataSource or prepareAsync replaces the loading text with the error
			// and repeats it in a long toast.
			loadingView.setText(getString(R.string.loading_error) + ": " + e.getMessage());
			Toast.makeText(this, loadingView.getText(), Toast.LENGTH_LONG).show();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The player draws only once the surface exists; size changes and destruction are not
		// handled.
		mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// Stopping the scheduler first means no new timed job starts against a player that is
		// being released.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** A time in milliseconds as minutes and seconds, e.g. 83000 as "01:23". */
	public static String formatTime(int ms) {
		int seconds = ms / 1000;
		// Minutes are not capped at 59 and there is no hours field: 3725000 ms is 3725 s, shown as
		// "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * The static getters let the listener classes reach these private fields.
	 */
	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static TextView getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}
}
