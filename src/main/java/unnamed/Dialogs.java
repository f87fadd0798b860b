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
 * already holds open BaseActivity directly. Also the message dialogs for a server status.
 */
public final class Dialogs {
	public static void openAction(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, innerItem, 1, null, null);
	}

	private static void open(final Context context, final ActionItem item, final InnerItem innerItem, final int mode,
			final LayoutRelative layout, final RelativeLayout.LayoutParams params) {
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
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(home);
			break;
		case 200002: // pages whose extras the caller holds
		case 200003:
		case 200004:
		case 200005:
		case 200007:
		case 210:
		case 211:
		case 213:
		case 230:
		case 233: // order detail and logistics
		case 244:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			if (context instanceof Activity && item.actionType != 200002)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
			break;
		}
	}

	/** "actionitems:<id>": loads that action's items and offers them in a list. */
	public static void openActionGroup(final Context context, final int actionId) {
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
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** A message from the server, offering the actions its status lists. */
	public static void showMessage(final Activity activity, String message, ResponseStatus status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.hint)
				.setPositiveButton(R.string.ok, null);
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
