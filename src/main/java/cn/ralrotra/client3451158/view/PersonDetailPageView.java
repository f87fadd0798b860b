/*
 * Shows one person's details as HTML in a web view that fills the layout. The constructor
 * registers a resume callback and starts loader on a new thread straight away, with the progress
 * dialog showing. The static accessors expose the view's state, and showContent lets code on any
 * thread display the HTML, because it posts the work to uiHandler.
 */
package cn.ralrotra.client3451158.view;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3451158.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentShowInfo;
import unnamed.Dialogs;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.ResponseStatus;
import unnamed.UrlBuilder;

/**
 * A person's page: HTML the server prepares for the item (PersonDetailLoader), shown in a web
 * view; a failed load offers the status's actions, an error offers retry and exit.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	/**
	 * Bound to the looper of the thread that builds the view; showContent posts to it.
	 */
	private Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;
	private boolean loading;
	/**
	 * Null until setDetail is called. showContent passes activity.updateContent the value held
	 * when the posted runnable runs, not the value held when showContent was called.
	 */
	private ContentShowInfo detail;
	private PersonDetailLoader loader = new PersonDetailLoader(this);
	private WebView webView;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.request = item;
		progressDialog = LoadingDialog.create(activity);
		webView = new WebView(activity);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.addResumeCallback(new PersonDetailRefreshCallback(this));
		// Loading starts as soon as the view is built.
		loadMore(this, activity);
	}

	/** A failed status: the message with the status's actions. */
	public void showStatus(BaseActivity activity, ResponseStatus status) {
		loading = false;
		progressDialog.dismiss();
		// Passes the whole status along, so the message comes with the status's actions.
		Dialogs.showMessage(activity, status.message, status);
	}

	/** Shows the page's HTML (on the UI thread, whatever thread asks). */
	public static void showContent(final PersonDetailPageView view, final BaseActivity activity, final String html) {
		view.uiHandler.post(new Runnable() {
			public void run() {
				// The server's base URL lets relative links and images in the HTML resolve against
				// it; the history URL is left empty.
				view.webView.loadDataWithBaseURL(UrlBuilder.getBaseUrl(activity, ""), html, "text/html", "utf-8", "");
				activity.updateContent(view.detail);
			}
		});
	}

	/** Loads the page (again). */
	public static void loadMore(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static Handler getUiHandler(PersonDetailPageView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static ContentShowInfo getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(PersonDetailPageView view, ContentShowInfo detail) {
		view.detail = detail;
	}

	public static ActionItem getRequest(PersonDetailPageView view) {
		return view.request;
	}

	public static PersonDetailLoader getLoader(PersonDetailPageView view) {
		return view.loader;
	}
}
