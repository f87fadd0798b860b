/*
 * Runs on a worker thread started by CityItemClickListener and fetches the children of the tapped
 * city. When the fetch succeeds and the city has children, it opens the next level, whose list is
 * the ancestor path followed by the children. Otherwise it shows an error dialog or a no-children
 * dialog. Dialogs are shown through runOnUiThread, and the loading dialog is dismissed on both the
 * normal path and the exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoader implements Runnable
{

	final CityItemClickListener parent;

	CityLoader(CityItemClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		try
		{
			CityListResult result =
				ApiClient.loadCities(WeShopSelectCityView.getActivity(parent.adapter.view),
					((CityItem) parent.adapter.cities.get(parent.position)).id);

			if (!result.status.success)
			{
				show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.view)).setIcon(R.drawable.login_error_icon)
					.setTitle(R.string.login_err_dialog_title)
					.setMessage(result.status.message)
					.setNeutralButton(R.string.login_err_dialog_button,
						new CityErrorDialogListener(this)));
			}
			else if (result.hasChildren)
			{
				// The tapped city is pushed onto the shared path only while the bundle is built,
				// and it is popped again below. This screen's path is therefore unchanged when the
				// user comes back.
				WeShopSelectCityView.getPreCities(parent.adapter.view).add(parent.adapter.cities.get(parent.position));
				Intent intent =
					new Intent(
						WeShopSelectCityView.getActivity(parent.adapter.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// Prepending the path puts the ancestors first. For example, from level 1 with
				// path [A] and tapped city B, the next list is [A, B, children...] at level 2.
				result.cities.addAll(0, WeShopSelectCityView.getPreCities(parent.adapter.view));

				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", WeShopSelectCityView.getLevel(parent.adapter.view) + 1);
				// A clone is passed because the shared list is changed right after this.
				bundle.putParcelableArrayList("preCity",
					(ArrayList) WeShopSelectCityView.getPreCities(parent.adapter.view).clone());

				WeShopSelectCityView.getPreCities(parent.adapter.view).remove(WeShopSelectCityView.getPreCities(parent.adapter.view).size() - 1);

				intent.putExtras(bundle);

				ActionItem action = new ActionItem();
				action.actionType = 200005;
				intent.putExtra("ActionItem", action);
				
				// Request code 60234 is the one CitySelectResultListener answers, and it forwards
				// a completed selection back.
				WeShopSelectCityView.getActivity(parent.adapter.view).startActivityForResult(intent, 60234);
			}
			else
			{
				// 该地区没有下级地区。
				show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.view)).setIcon(R.drawable.login_error_icon)
					.setTitle(R.string.login_err_dialog_title)
					.setMessage(R.string.select_address_success)
					.setNeutralButton(R.string.login_err_dialog_button,
						new CityNotFoundDialogListener(this)));
			}
			WeShopSelectCityView.getLoadingDialog(parent.adapter.view).dismiss();// 关闭
		}
		catch (Exception e)
		{
			WeShopSelectCityView.getLoadingDialog(parent.adapter.view).dismiss();
			e.printStackTrace();
			show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(parent.adapter.view)).setIcon(R.drawable.login_error_icon)
				.setTitle(R.string.login_err_dialog_title)
				.setMessage(R.string.net_error)
				.setNeutralButton(R.string.login_err_dialog_button,
					new CityErrorDialogListener(this)));
		}
	}

	/** Shows the dialog on the UI thread: this loader runs on a plain thread. */
	private void show(final AlertDialog.Builder dialog)
	{
		WeShopSelectCityView.getActivity(parent.adapter.view).runOnUiThread(new Runnable()
		{
			public void run()
			{
				dialog.show();
			}
		});
	}

}
