/*
 * Inflates the personal_center layout and fills it from a HomePage: the member's name, data,
 * avatar, follower count, follow status and an adapter over the page's items. A tap on the status
 * starts a PersonalCenterLoadTask only while member.done is false. Other classes set
 * reloadOnResume. When the activity resumes with that flag set, a PersonalCenterRefreshTask is
 * posted. refresh loads the page again on a worker thread and redraws it through the UI handler.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.HomePage;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.RefreshCallback;

/**
 * A user's home page (page 200009, actionParam "&hpUid=N"; none is the user's own): the user,
 * their followers and a button to follow them, and the page's entries. After an entry's page the
 * home page is loaded again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private Handler uiHandler = new Handler();
	private HomePage.Member member;
	private View loadingView;
	private TextView countView;
	private TextView statusView;
	private ListView listView;
	private boolean reloadOnResume;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity, ActionItem item, HomePage page) {
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.personal_center, this);
		loadingView = findViewById(R.id.center_loading);
		countView = (TextView) findViewById(R.id.center_count);
		statusView = (TextView) findViewById(R.id.center_status);
		listView = (ListView) findViewById(R.id.center_list);
		statusView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!member.done)
					new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
			}
		});
		activity.addResumeCallback(new RefreshCallback() {
			// Called on each resume of the activity; without the flag the page keeps what it
			// shows.
			public void refresh() {
				if (reloadOnResume)
					uiHandler.post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
			}
		});
		show(page);
	}

	private void show(HomePage page) {
		// member is replaced on each show, so the status tap checks the latest follow state.
		member = page.member;
		((TextView) findViewById(R.id.center_name)).setText(member.account.nickname);
		((TextView) findViewById(R.id.center_data)).setText(member.data);
		// 60 dp converted to pixels sets both the requested image size in the URL and the view's
		// width and height.
		int size = DensityUtils.dpToPx(activity, 60.0F);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, member.account.avatarUrl, size),
				(ImageView) findViewById(R.id.center_avatar), size, size, null, 0);
		countView.setText(activity.getString(R.string.center_followers) + " " + member.count);
		statusView.setText(member.done ? activity.getString(R.string.center_followed) : activity.getString(R.string.center_follow));
		listView.setAdapter(new PersonalCenterAdapter(activity, this, page.items));
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView v) {
		return v.uiHandler;
	}

	public static View getLoadingView(WeShopPersonalCenterView v) {
		return v.loadingView;
	}

	public static TextView getCountView(WeShopPersonalCenterView v) {
		return v.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView v) {
		return v.statusView;
	}

	/** The page's user as the viewer sees them. */
	public static HomePage.Member getMember(WeShopPersonalCenterView v) {
		return v.member;
	}

	/** Marks that an entry's page was opened, so the home page is loaded again on return. */
	public static void setReloadOnResume(WeShopPersonalCenterView v, boolean reloadOnResume) {
		v.reloadOnResume = reloadOnResume;
	}

	/** Loads the home page again and shows it. */
	public static void refresh(final WeShopPersonalCenterView v) {
		// The flag is cleared before loading, so a further resume does not start a second load.
		v.reloadOnResume = false;
		v.loadingView.setVisibility(VISIBLE);
		new Thread() {
			public void run() {
				try {
					// Uses the same actionParam the page was opened with, so it reloads the same
					// user's page.
					final HomePage page = ApiClient.getHomePage(v.activity, v.item.actionParam, 1, 20);
					// A failed status or an exception leaves the old content on screen.
					if (page.status.success)
						v.uiHandler.post(new Runnable() {
							public void run() {
								v.show(page);
							}
						});
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted in every case after the try; handler posts run in order, so on success it
				// runs after show.
				v.uiHandler.post(new PersonalCenterHideTask(v));
			}
		}.start();
	}
}
