/*
 * Holds a module page in two stacked areas: a web view with JavaScript enabled, and a scrollable
 * column that render fills with one button per action item. The constructor only sets the
 * orientation, so load must be called before anything else; it sets the activity, item, progress
 * dialog and both areas. With no page given, load starts ModulePageLoader on a new thread; with a
 * page, it posts a ModulePageUpdater at once. A failed status ends in showStatus, which offers the
 * status's actions and possibly a retry.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageUpdater;
import unnamed.ModulePageWebViewClient;
import unnamed.ResponseStatus;

/**
 * A module page: the server's HTML in a web view, or its native form (background and a button per
 * item). ModulePageTask hands it the page it fetched; ModulePageLoader reloads it from the item's
 * apiPath and actionParam.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * The current page; null until it is passed to load or set through setPage.
	 */
	private ModulePage page;
	/**
	 * Cleared by showPage's failure path in showStatus; otherwise changed only through setLoading.
	 */
	private boolean loading;
	/**
	 * Bound to the thread that builds the view. getResultHandler and getErrorHandler both return
	 * this same handler.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ModulePageLoader loader = new ModulePageLoader(this);
	private WebView webView;
	private LinearLayout contentView;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Sets every field the rest of the class reads besides handler and loader. Each call adds a
	 * new web view and scroll area to the layout.
	 */
	public void load(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		this.progressDialog = LoadingDialog.create(activity);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ScrollView scroll = new ScrollView(activity);
		contentView = new LinearLayout(activity);
		contentView.setOrientation(VERTICAL);
		scroll.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Registers a resume callback built with this view on the activity.
		activity.addResumeCallback(new ModulePageRefreshCallback(this));
		// Stored before the branch, so the page is in place before either the loader thread starts
		// or the updater is posted.
		setPage(this, page);
		if (page == null) {
			loadMore(this);
		} else {
			onPageLoaded(this);
		}
	}

	/** The native form: a button for each item of the page, opened through Dialogs. */
	public void render(ModulePage page, final BaseActivity activity) {
		// Removes the buttons of an earlier render, so a second call replaces them instead of
		// adding to them.
		contentView.removeAllViews();
		for (final ActionItem action : page.items) {
			Button button = new Button(activity);
			button.setText(action.title);
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// action is final per loop pass, so each button's listener opens its own item.
					Dialogs.openAction(activity, action, null);
				}
			});
			contentView.addView(button);
		}
	}

	/** A failed status: a list of its actions, then "retry" unless retry is disabled. */
	public void showStatus(BaseActivity activity, ResponseStatus status) {
		loading = false;
		// Dismisses the loading dialog before the choices appear.
		progressDialog.dismiss();
		CharSequence[] items = choices(activity, status);
		// The listener receives items as well, so it can tell a chosen action from the retry
		// entry.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ModulePageChoiceListener(this, status, activity, items)).show();
	}

	/** The titles of a status's actions, followed by "retry" unless the status disables it. */
	public static CharSequence[] choices(Context context, ResponseStatus status) {
		int n = status.actions.size();
		// For example, two actions with retry allowed give three entries: the titles at 0 and 1
		// and the retry text at 2. With retry disabled there are just the two titles.
		CharSequence[] items = new CharSequence[status.retryDisabled ? n : n + 1];
		for (int i = 0; i < n; i++)
			items[i] = status.actions.get(i).title;
		if (!status.retryDisabled)
			items[n] = context.getString(R.string.dialog_retry);
		return items;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePage getPage(ModulePageView view) {
		return view.page;
	}

	public static void setPage(ModulePageView view, ModulePage page) {
		view.page = page;
	}

	public static String getModuleId(ModulePageView view) {
		return view.item.apiPath;
	}

	public static String getRequestParams(ModulePageView view) {
		return view.item.actionParam;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}

	public static void onPageLoaded(ModulePageView view) {
		// Posts the updater to the handler's thread instead of running it on the caller's thread.
		view.handler.post(new ModulePageUpdater(view));
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static ModulePageLoader getLoader(ModulePageView view) {
		return view.loader;
	}

	public static LinearLayout getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	/**
	 * Returns the view itself.
	 */
	public static ModulePageView getPageRenderer(ModulePageView view) {
		return view;
	}

	/** Shows the page's title in the activity's header. */
	public static void updateRefresh(ModulePageView view) {
		// A missing page or an empty title leaves the header as it was.
		if (view.page != null && !view.page.title.equals(""))
			view.activity.setTitleText(view.page.title);
	}

	/** Loads the page again from the server. */
	public static void loadMore(ModulePageView view) {
		// The dialog is shown before the loader thread starts.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}
}
