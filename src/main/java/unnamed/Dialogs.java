package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.main;
import cn.ralrotra.client3451158.component.LayoutRelative;

/**
 * Opens what an ActionItem describes, by its type code: a load task fetches the page and opens it
 * in a BaseActivity (for result 60234), or embeds it in a layout; pages whose extras the caller
 * already holds open BaseActivity directly, or BaseActivity builds them in the layout. Also the
 * message dialogs for a server status.
 */
public final class Dialogs {
	/**
	 * Mode 1 opens the page on its own rather than inside a layout; the item has no inner item.
	 */
	public static void openAction(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, innerItem, 1, null, null);
	}

	/** Runs an action page with an extra parameter string, as a new page or inside the layout. */
	public static void runAction(Activity activity, ActionItem item, String extra, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		// A null extra is sent as "". Mode is 1 without a layout and -1 when the page goes into
		// the layout.
		new ActionLoadTask(activity, item, extra == null ? "" : extra, 0, layout == null ? 1 : -1, null, layout,
				params).execute();
	}

	/** Opens the item's page inside the given layout. */
	public static void openPage(Activity activity, ActionItem item, LayoutRelative layout, InnerItem innerItem,
			RelativeLayout.LayoutParams params) {
		open(activity, item, innerItem, layout == null ? 1 : -1, layout, params);
	}

	private static void open(final Context context, final ActionItem item, final InnerItem innerItem, final int mode,
			final LayoutRelative layout, final RelativeLayout.LayoutParams params) {
		// An enabled item with confirmText asks first. OK marks it confirmed and re-enters, so the
		// second pass skips the question. Cancel opens nothing. Confirmed stays set on the item,
		// so later opens of the same item don't ask again.
		if (!item.confirmText.equals("") && !item.confirmed && item.enabled) {
			new AlertDialog.Builder(context).setMessage(item.confirmText)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							item.confirmed = true;
							open(context, item, innerItem, mode, layout, params);
						}
					}).setNegativeButton(R.string.cancel, null).show();
			return;
		}
		switch (item.actionType) {
		case 100: // the start screen
			Intent home = new Intent(context, main.class);
			// CLEAR_TOP with SINGLE_TOP brings back the running start screen and drops the pages
			// above it, rather than stacking a new one.
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(home);
			break;
		case 103: // the options menu
			Intent options = new Intent(context, cn.ralrotra.client3451158.OptionListActivity.class);
			options.putExtra("isExtends", true);
			context.startActivity(options);
			break;
		case 601: // a module page (apiPath, actionParam)
			new ModulePageTask(context, item, "", mode, innerItem, layout, params).execute();
			break;
		case 604: // a web app, described by the server
			new WebModeLoadTask(context, item).execute();
			break;
		case 605: // a media item: actionParam is its address (on the server when relative)
			Intent media = new Intent(context, cn.ralrotra.client3451158.MediaPlayerActivity.class);
			// The "http" prefix also matches "https". Any other value is taken as a path under the
			// item's server base URL, joined by one "/".
			media.putExtra("url", item.actionParam.startsWith("http") ? item.actionParam
					: UrlBuilder.getBaseUrl(context, item.server) + "/" + item.actionParam);
			media.putExtra("title", item.title);
			context.startActivity(media);
			break;
		case 226: // paying for an item (the pay list), returns the item's uiControl once paid
			Intent pay = new Intent(context, cn.ralrotra.client3451158.PaylistActivity.class);
			pay.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(pay, 60234);
			break;
		case 245: // a dispute on an order, returns 60235 when sent
			Intent argue = new Intent(context, cn.ralrotra.client3451158.WeShopArgueActivity.class);
			argue.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(argue, 60234);
			break;
		case 231: // the shop user's own account, loaded first
			new LoadUserInfoTask(context, item, item.actionParam, mode, innerItem, layout, params).execute();
			break;
		case 200009: // a user's home page ("&hpUid=N")
			new HomePageLoadTask(context, item, mode, innerItem, layout, params).execute();
			break;
		case 225: // the friends' feed
			new FriendDynamicTask(context, item, mode, innerItem, layout, params).execute();
			break;
		case 270: // the user's coupons
			context.startActivity(new Intent(context, cn.ralrotra.client3451158.MyCouponActivity.class));
			break;
		case 280: // nearby shops; actionParam lists their categories as JSON [{"id":0,"name":"All"},...]
			new ShopListLoadTask(context, item, mode, CityItem.list(item.actionParam), 1, innerItem, layout, params).execute();
			break;
		case 281: // a nearby shop; actionParam is its id
			// actionParam must be a plain decimal id: parseInt throws on anything else, including
			// "".
			new ShopDetailLoadTask(context, item, mode, Integer.parseInt(item.actionParam), innerItem, layout, params).execute();
			break;
		case 200010: // a shop's home page ("&shopId=N")
			new ShopHomeLoadTask(context, item, mode, innerItem, layout, params).execute();
			break;
		case 200001: // a product page ("&ItemId=N")
		case 221: // comments of a product, of a user (222), writing an evaluation, the shop login
		case 222:
		case 223:
		case 224:
		case 200002: // pages whose extras the caller holds
		case 301: // content lists, grids and shake: BaseActivity builds them from the item
		case 302:
		case 303:
		case 304:
		case 305:
		case 306:
		case 200003:
		case 200004:
		case 200005:
		case 200007:
		case 210:
		case 211:
		case 213:
		case 220: // a cart's checkout (actionParam: the cart), and the direct-buy confirmation
		case 230:
		case 602: // an article, a web page, a person's page, a post, content maps (web area)
		case 603:
		case 606:
		case 607:
		case 608:
		case 609:
		case 233: // order detail and logistics
		case 244:
			// With a layout, the page is built in place and the case ends. Without one, it falls
			// through to case 110 and opens as a BaseActivity page.
			if (layout != null) { // built inside the layout (a tab's) the way BaseActivity builds its own
				((BaseActivity) context).showPage(new Intent().putExtra("ActionItem", item), item, layout);
				break;
			}
		case 110: // a tabbed page
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			// 200002 always starts without a result, and so does any non-Activity context. All
			// others report back under 60234.
			if (context instanceof Activity && item.actionType != 200002)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
			break;
		default: // an action page: a form or a list of items
			new ActionLoadTask(context, item, "", 0, mode, innerItem, layout, params).execute();
		}
	}

	/** "actionitems:<id>": loads that action's items and offers them in a list. */
	public static void openActionGroup(final Context context, final int actionId) {
		// The Handler binds to the calling thread's Looper, so call this from the UI thread; the
		// dialogs are posted back there.
		final Handler handler = new Handler();
		new Thread() {
			public void run() {
				try {
					final ApiResult result = ApiClient.loadAction(context, 0, actionId, "", "", null, false);
					handler.post(new Runnable() {
						public void run() {
							if (!result.status.success) {
								showMessage((Activity) context, result.status.message, result.status);
								return;
							}
							final ArrayList<ActionItem> actions = result.actions;
							CharSequence[] titles = new CharSequence[actions.size()];
							for (int i = 0; i < titles.length; i++)
								titles[i] = actions.get(i).title;
							new AlertDialog.Builder(context).setTitle(result.title)
									.setItems(titles, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											openAction(context, actions.get(which), null);
										}
									}).show();
						}
					});
				} catch (Exception e) {
					// A failed load shows nothing to the user; the trace is only printed.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** A message from the server, offering the actions its status lists. */
	public static void showMessage(final Activity activity, String message, ResponseStatus status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.hint)
				.setPositiveButton(R.string.ok, null);
		// With actions, the message goes to the title because the list takes the message's place.
		// With no status or no actions, it is a plain message.
		if (status != null && status.actions.size() > 0) {
			final ArrayList<ActionItem> actions = status.actions;
			CharSequence[] titles = new CharSequence[actions.size()];
			for (int i = 0; i < titles.length; i++)
				titles[i] = actions.get(i).title;
			builder.setItems(titles, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					openAction(activity, actions.get(which), null);
				}
			}).setTitle(message);
		} else {
			builder.setMessage(message);
		}
		builder.show();
	}
}
