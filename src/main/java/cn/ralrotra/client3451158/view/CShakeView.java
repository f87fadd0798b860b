/*
 * Waits for the phone to be shaken, then fetches one item with ApiClient.fetchPage and shows it in
 * a ShakeHolder row under a hint. ShakeSensor listens to the accelerometer; on a strong enough
 * reading it unregisters itself and calls load. load fetches on a new thread and posts the outcome
 * to the UI thread through handler. After either outcome, helper.startListening is called again. A
 * destroy listener on the activity stops the sensor.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CShakeHelper;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.DestroyListener;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeHolder;

/**
 * Shake the phone to get an item: a shake fetches one item from the item's apiPath and shows it
 * (a tap opens it); when nothing comes, an error dialog says so. Shaking works again after each
 * answer.
 */
public class CShakeView extends LinearLayout {
	/** Watches the accelerometer; a jolt of more than twice gravity counts as a shake. */
	public static class ShakeSensor implements SensorEventListener {
		private CShakeView view;
		private SensorManager manager;
		/**
		 * Keeps start from registering twice: while this flag is set, start does nothing.
		 */
		private boolean started;

		ShakeSensor(CShakeView view) {
			this.view = view;
			manager = (SensorManager) view.activity.getSystemService(Context.SENSOR_SERVICE);
		}

		public void start() {
			if (!started)
				manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_UI);
			started = true;
		}

		public void stop() {
			// Unregisters this listener from every sensor it was registered for.
			manager.unregisterListener(this);
			started = false;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// The length of the acceleration vector, gravity included, so a phone at rest reads
			// about 9.8 m/s². For example, x=15, y=12, z=9 gives sqrt(450) ≈ 21.2, above 2×9.81 ≈
			// 19.6, and counts as a shake.
			if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
				// Stops first, so the readings that follow the same jolt do not start more loads
				// while this one runs.
				stop();
				view.load();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	private BaseActivity activity;
	private ActionItem item;
	/**
	 * The item shown last; it is replaced only when a shake returns an item.
	 */
	private ContentItem currentItem;
	private ShakeSensor shakeSensor;
	private ShakeHolder holder;
	private CShakeHelper helper = new CShakeHelper(this);
	/**
	 * Bound to the looper of the thread that builds the view, so posted runnables run there.
	 */
	private Handler handler = new Handler();

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		addView(hint);
		holder = new ShakeHolder(this, activity);
		addView(holder.row);
		shakeSensor = new ShakeSensor(this);
		// Stops the sensor when the activity is destroyed, so the listener does not stay
		// registered.
		activity.addDestroyListener(new DestroyListener() {
			public void onDestroy() {
				shakeSensor.stop();
			}
		});
		helper.startListening();
	}

	private void load() {
		new Thread() {
			public void run() {
				ContentListResult result = null;
				try {
					// Page 1 with one item per page; an exception leaves result null.
					result = ApiClient.fetchPage(activity, item.apiPath, "", 1, 0, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ContentListResult answer = result;
				handler.post(new Runnable() {
					public void run() {
						// Shows the item only if the fetch worked and returned at least one item.
						// A null result, a failed status or an empty list all lead to the error
						// dialog.
						if (answer != null && answer.status.success && answer.contentItems.size() > 0) {
							currentItem = answer.contentItems.get(0);
							holder.show(currentItem);
						} else
							new ShakeErrorDialogTask(CShakeView.this).run();
						// Called in both branches, after the item or the error dialog.
						helper.startListening();
					}
				});
			}
		}.start();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ContentItem getCurrentItem(CShakeView view) {
		return view.currentItem;
	}

	public static ShakeSensor getShakeSensor(CShakeView view) {
		return view.shakeSensor;
	}
}
