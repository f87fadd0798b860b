/*
 * The page is built by setup, not the constructor. setup inflates the layout into this view, wires
 * the order, home, feed and account entries to listener classes, and fills the name, receiver and
 * shop from the result. It then loads the avatar and starts fetching order counts. Every view
 * field is null until setup runs, so the static accessors need it first. Counts are fetched on a
 * worker thread by OrderCountFetcher, and errors come back through showError on uiHandler. The
 * page starts scrolled 60 dp off, and moveStep scrolls it by a given step.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.UserInfoResult;
import unnamed.DensityUtils;
import unnamed.Dialogs;
import unnamed.OrderCountFetcher;
import unnamed.ReceiverInfo;
import unnamed.ShopProductClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoResultListener;
import unnamed.WeShopFilterType3ClickListener;
import unnamed.WeShopFilterType4ClickListener;
import unnamed.WeShopFilterType5ClickListener;
import unnamed.WeShopFilterType8ClickListener;
import unnamed.WeShopHideAccountClickListener;
import unnamed.WeShopUserInfoProgressTask;

/**
 * "My account" (page 231): avatar, name, receiver address, the orders by state with a badge for
 * each count above zero (FilterType 3 to pay, 4 to ship, 5 shipped, 6 finished, 8 after-sale),
 * the first product of the user's shop, the user's own home page, the friends' feed and the
 * account options (logging out there closes this page).
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with the view, so posted Runnables run on the thread that built it.
	 */
	private Handler uiHandler = new Handler();
	private UserInfoResult.UserData userData;
	private int actionType;
	private View content;
	private ImageView avatarView;
	private View receiverLayout;
	private View progressView;
	/**
	 * Five slots, filled in setup in the order of the count ids.
	 */
	private TextView[] countViews = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, UserInfoResult result, String plusParams) {
		this.activity = activity;
		// Inflating with this as the root attaches the layout's views under this LinearLayout, so
		// the findViewById calls below find them.
		inflate(activity, R.layout.user_info, this);
		content = findViewById(R.id.user_content);
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		receiverLayout = findViewById(R.id.user_receiver);
		progressView = findViewById(R.id.user_progress);
		// The order of this array fixes each countViews index: 0 pay, 1 ship, 2 shipped, 3
		// finished, 4 dispute.
		int[] counts = { R.id.user_count_pay, R.id.user_count_ship, R.id.user_count_shipped,
				R.id.user_count_finished, R.id.user_count_dispute };
		for (int i = 0; i < counts.length; i++)
			countViews[i] = (TextView) findViewById(counts[i]);
		findViewById(R.id.user_orders_pay).setOnClickListener(new WeShopFilterType3ClickListener(this));
		findViewById(R.id.user_orders_ship).setOnClickListener(new WeShopFilterType4ClickListener(this));
		findViewById(R.id.user_orders_shipped).setOnClickListener(new WeShopFilterType5ClickListener(this));
		// Finished orders use a different listener class from the other four states.
		findViewById(R.id.user_orders_finished).setOnClickListener(new UserInfoFilterClickListener(this));
		findViewById(R.id.user_orders_dispute).setOnClickListener(new WeShopFilterType8ClickListener(this));
		// One listener class serves both entries, told apart by the action type passed in, 200009
		// or 225.
		findViewById(R.id.user_home_page).setOnClickListener(new UserInfoActionClickListener(this, 200009));
		findViewById(R.id.user_feed).setOnClickListener(new UserInfoActionClickListener(this, 225));
		findViewById(R.id.user_account).setOnClickListener(new WeShopHideAccountClickListener(this));
		activity.addResultListener(new UserInfoResultListener(this));
		userData = result.userData;
		((TextView) findViewById(R.id.user_name)).setText(userData.nickname);
		// With no receiver the whole receiver row is hidden.
		if (userData.receiver == null)
			receiverLayout.setVisibility(GONE);
		else
			showReceiver(userData.receiver, userData.receiver.address);
		// Shown only when there is a shop with at least one product. The first product's title is
		// appended to the label.
		if (userData.shop != null && userData.shop.products.items.size() > 0) {
			TextView shop = (TextView) findViewById(R.id.user_shop);
			shop.setVisibility(VISIBLE);
			shop.setText(activity.getString(R.string.user_shop) + userData.shop.products.items.get(0).title);
			shop.setOnClickListener(new ShopProductClickListener(this, userData.shop));
		}
		// run() is called directly, so it executes on this thread rather than on a new one.
		new UserAvatarLoader(this).run();
		// The count fetch must start after progressView is found above, because refresh makes it
		// visible.
		refresh(this);
		int distance = DensityUtils.dpToPx(activity, 60.0F);
		// A negative scrollY shifts the content down, so with 60 dp at density 2 the content
		// starts 120 px lower.
		content.scrollTo(0, -distance);
		// The task gets the full distance and a 6 dp value.
		new WeShopUserInfoProgressTask(this).execute(distance, DensityUtils.dpToPx(activity, 6.0F));
	}

	/**
	 * The address text is a separate argument; setup passes receiver.address.
	 */
	public void showReceiver(ReceiverInfo receiver, String address) {
		((TextView) findViewById(R.id.user_receiver_name)).setText(receiver.name + "  " + receiver.mobile);
		((TextView) findViewById(R.id.user_receiver_address)).setText(address);
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopUserInfoView v) {
		return v.uiHandler;
	}

	public static ImageView getAvatarView(WeShopUserInfoView v) {
		return v.avatarView;
	}

	public static UserInfoResult.UserData getUserData(WeShopUserInfoView v) {
		return v.userData;
	}

	public static void setUserData(WeShopUserInfoView v, UserInfoResult.UserData userData) {
		v.userData = userData;
	}

	public static View getReceiverLayout(WeShopUserInfoView v) {
		return v.receiverLayout;
	}

	public static View getProgressView(WeShopUserInfoView v) {
		return v.progressView;
	}

	public static TextView getFirstCountView(WeShopUserInfoView v) {
		return v.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView v) {
		return v.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView v) {
		return v.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView v) {
		return v.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView v) {
		return v.countViews[4];
	}

	public static String getHideAccount(WeShopUserInfoView v) {
		// Reads from userData, so it needs setup (or setUserData) first.
		return v.userData.hideAccount;
	}

	/** The type of the page last opened from here, so its return can be acted on. */
	public static int getActionType(WeShopUserInfoView v) {
		return v.actionType;
	}

	public static void setActionType(WeShopUserInfoView v, int actionType) {
		v.actionType = actionType;
	}

	/** Fetches the order counts again. */
	public static void refresh(WeShopUserInfoView v) {
		// The progress view is shown before the fetch starts; showError hides it again.
		v.progressView.setVisibility(VISIBLE);
		new Thread(new OrderCountFetcher(v)).start();
	}

	/** Hides the progress view and shows a message on the UI thread (callers may be worker threads). */
	public static void showError(final WeShopUserInfoView v, final BaseActivity activity, final String message) {
		// Posting makes this safe to call from the fetch thread, since the views are touched only
		// inside the Runnable.
		v.uiHandler.post(new Runnable() {
			public void run() {
				v.progressView.setVisibility(GONE);
				Dialogs.showMessage(activity, message, null);
			}
		});
	}

	/** One step of the page sliding into place. */
	public static void moveStep(WeShopUserInfoView v, int step) {
		// A positive step scrolls the content up by that many pixels.
		v.content.scrollBy(0, step);
	}
}
