/*
 * A slide-out panel that fills its list from one background request and slides in from the left or
 * out to the left over 250 ms. toggle is the only way to move it: it drops calls while a slide is
 * marked as running, starts the one load on its first call, and gives the end of each slide to a
 * listener object. setOpened and setAnimating are static so other classes can record a slide's
 * end; setOpened also shows or hides the panel.
 */
package cn.ralrotra.client3451158.view;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarCloseAnimationListener;
import unnamed.MenuBarOpenAnimationListener;

/**
 * The slide-out menu of a page: the items of the server's menu (action 1), opened and closed by
 * the header's icon. Its action entry (102) runs the hosting page's action.
 */
public class BaseMenuBar extends LinearLayout {
	private BaseActivity activity;
	private ListView list;
	private boolean opened;
	private boolean animating;
	private boolean loaded;

	public BaseMenuBar(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setBackgroundResource(R.color.menu_background);
		list = new ListView(activity);
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The panel stays hidden until the first toggle makes it visible for the slide-in.
		setVisibility(GONE);
	}

	public static void setOpened(BaseMenuBar bar, boolean opened) {
		bar.opened = opened;
		bar.setVisibility(opened ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	public static BaseActivity getActionHandler(BaseMenuBar bar) {
		return bar.activity;
	}

	/** Slides the menu in or out; the first opening loads its items. */
	public void toggle() {
		// A toggle is dropped while animating is set; only setAnimating changes that flag.
		if (animating)
			return;
		if (!loaded) {
			// loaded is set before the request starts, so later toggles never start another load,
			// even when this one fails.
			loaded = true;
			load();
		}
		Animation animation;
		if (opened) {
			// Closing slides the panel out by its own current width, while opening starts it a
			// full screen width to the left.
			animation = new TranslateAnimation(0, -getWidth(), 0, 0);
			animation.setAnimationListener(new MenuBarCloseAnimationListener(this));
		} else {
			// The panel must be visible before the slide-in starts, or the animation would run on
			// a gone view and show nothing.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(-activity.screenWidth, 0, 0, 0);
			animation.setAnimationListener(new MenuBarOpenAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	private void load() {
		new AsyncTask<Object, Object, ApiResult>() {
			@Override
			protected ApiResult doInBackground(Object... params) {
				try {
					return ApiClient.loadAction(activity, 0, 1, "", "", null, false);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(ApiResult result) {
				// A null result means the request threw; on a refused status the list keeps no
				// adapter and stays empty.
				if (result != null && result.status.success)
					list.setAdapter(new MenuBarAdapter(BaseMenuBar.this, activity, result.actions, "menu"));
			}
		}.execute();
	}
}
