package cn.ralrotra.client3451158;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.BackPressResetter;

/**
 * The application: keeps the open activities so that exit can close them all, the activity in
 * front, and the session values that screens hand to each other.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Activity currentActivity;
	public static String token = "";
	public static String primaryActionParam = "";
	public static String secondaryActionParam = "";
	public static boolean skipExtraLoad;
	public boolean permissionGranted = true;
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	private boolean backPressed;
	private Handler handler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static void setBackPressed(MyApplication application, boolean backPressed) {
		application.backPressed = backPressed;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
		currentActivity = activity;
	}

	/** Closes every activity that was opened. */
	public void exit() {
		for (Activity activity : activities)
			activity.finish();
		activities.clear();
	}

	/** Back on a first page: the first press warns, a second one within two seconds exits. */
	public void exitOnBack() {
		if (backPressed) {
			exit();
		} else {
			backPressed = true;
			Toast.makeText(this, getString(R.string.exit_on_back), Toast.LENGTH_SHORT).show();
			handler.postDelayed(new BackPressResetter(this), 2000);
		}
	}
}
