/*
 * A two-column grid fed by one runnable that fetches the current page off the UI thread and posts
 * the result to showPage. reload starts over at page 1 with refresh set, so the first page
 * replaces the items and later pages are appended. page, refresh and the loading flag are shared
 * by the runnable, showPage and the static accessors. showPage hands the merged items to
 * refreshCallback, and a failed page offers a retry dialog that calls reloadCallback.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListGridImgTxtViewRefreshListener;
import unnamed.CListGridImgTxtViewReloadListener;
import unnamed.CListGridImgTxtViewScrollListener;
import unnamed.ClickCallback;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.DensityUtils;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;

/**
 * A two-column grid of pictures with their titles from the item's apiPath; scrolling to the end
 * loads the next page until the last; a failed load offers a reload from the first page.
 */
public class CListGridImgTxtView extends GridView implements AdapterView.OnItemClickListener {
	/** The cells: a picture and its title each. */
	public static class GridAdapter extends BaseAdapter {
		private BaseActivity activity;
		private ArrayList<ContentItem> items = new ArrayList<ContentItem>();

		GridAdapter(BaseActivity activity) {
			this.activity = activity;
		}

		public void setItems(ArrayList<ContentItem> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ContentItem item = items.get(position);
			// Each cell is a square of half the screen width less dpToPx(16): a 1080-pixel screen
			// with 32 pixels from dpToPx gives 540 - 32 = 508-pixel squares.
			int size = activity.screenWidth / 2 - DensityUtils.dpToPx(activity, 16.0F);
			// A new cell is built on every call; convertView is not used.
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new LinearLayout.LayoutParams(size, size));
			TextView title = new TextView(activity);
			title.setText(item.title);
			cell.addView(title);
			// The picture URL is built for the cell's own size, and the loader gets defaultImage
			// and the same size.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.image, size, size),
					image, activity.defaultImage, size, size, null, 0);
			return cell;
		}
	}

	private BaseActivity activity;
	private String apiPath;
	private int page = 1;
	private int pageCount = 1;
	private int lastPosition = -1;
	private boolean loading;
	private boolean refresh = true;
	private ArrayList<ContentItem> items = new ArrayList<ContentItem>();
	private GridAdapter gridAdapter;
	private LoadingDialog loadingDialog;
	private RefreshCallback refreshCallback = new CListGridImgTxtViewRefreshListener(this);
	private ClickCallback reloadCallback = new CListGridImgTxtViewReloadListener(this);
	private Runnable loadRunnable = new Runnable() {
		public void run() {
			// The flag is set on the worker thread as the run begins.
			loading = true;
			ContentListResult result = null;
			String error = null;
			try {
				result = ApiClient.fetchPage(activity, apiPath, "", page, 0, 10);
			} catch (Exception e) {
				error = e.getMessage();
			}
			final ContentListResult answer = result;
			// After a thrown fetch the message is the exception's text; otherwise it is the
			// server's status message.
			final String message = answer == null ? error : answer.status.message;
			// View.post runs showPage on the UI thread, where the dialog and the adapter may be
			// touched.
			post(new Runnable() {
				public void run() {
					showPage(answer, message);
				}
			});
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.apiPath = item.apiPath;
		setNumColumns(2);
		gridAdapter = new GridAdapter(activity);
		setAdapter(gridAdapter);
		setOnScrollListener(new CListGridImgTxtViewScrollListener(this));
		setOnItemClickListener(this);
		loadingDialog = LoadingDialog.create(activity);
		reload(this);
	}

	private void showPage(ContentListResult result, String message) {
		loadingDialog.dismiss();
		loading = false;
		if (result == null || !result.status.success) {
			// The page counter steps back one, so a later request asks for the failed page again:
			// page 3 failing leaves page at 2.
			page--;
			new AlertDialog.Builder(activity).setMessage(message)
					.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							reloadCallback.onClick();
						}
					}).setNegativeButton(R.string.close, null).show();
			return;
		}
		if (result.pageInfo != null)
			pageCount = result.pageInfo.pageCount;
		// The first page after reload starts a new list; later pages are appended to the current
		// one.
		if (refresh)
			items = new ArrayList<ContentItem>();
		items.addAll(result.contentItems);
		refreshCallback.refresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the first action of the tapped item is opened; a tap on an item without actions
		// does nothing.
		if (items.get(position).actions.size() > 0)
			Dialogs.openAction(activity, items.get(position).actions.get(0), null);
	}

	public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
		return view.gridAdapter;
	}

	public static ArrayList<ContentItem> getItems(CListGridImgTxtView view) {
		return view.items;
	}

	/** Loads the grid again from its first page. */
	public static void reload(CListGridImgTxtView view) {
		// A reload always starts at page 1 with refresh set and the stored scroll position reset
		// to -1.
		view.page = 1;
		view.refresh = true;
		view.lastPosition = -1;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position) {
		view.lastPosition = position;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loadRunnable;
	}
}
