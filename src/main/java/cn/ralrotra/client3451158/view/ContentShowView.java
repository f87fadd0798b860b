package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ContentStatusChoiceListener;
import unnamed.ActionType;
import unnamed.ApiClient;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.ContentShowInfo;
import unnamed.ContentShowInfoAction;
import unnamed.ContentShowMenuHelper;
import unnamed.DialogShowRunnable;
import unnamed.FontSizeMenuListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.OptimizeToggleListener;
import unnamed.RefreshButtonListener;
import unnamed.ResponseStatus;
import unnamed.ShowImgToggleListener;
import unnamed.UrlAction;
import unnamed.WebViewTouchListener;

/**
 * The article viewer: the server prepares an article (or a web page it links to) page by page
 * (LoadContentTask); the pages are shown together in a web view, with a history of the pages
 * visited (back, forward), a toolbar that can be dragged up and down, and an options menu (night
 * mode, optimisation, pictures, text size, open in browser).
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public WebView webView;
	public Handler mHandler = new Handler();
	public LoadingDialog progressDialog;
	public boolean loading;
	public int CurrentPage = 1;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences preferences;
	public boolean NightMode;
	public ContentShowInfo contentshowInfo;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public int screenwidth;
	public int screenHeight;
	/**
	 * A single task object serves every load. url, CurrentPage and Refresh must be set before a
	 * thread starts it.
	 */
	public Runnable loadContent = new LoadContentTask(this);
	public int touchY;
	public boolean pressed;
	public boolean dragged;
	public View toolbar;
	public ImageView shareButton;
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public String webUrl;
	public String OrgURL = "";
	public Menu mMenu;
	public AlertDialog dialog;

	public ContentShowView(BaseActivity activity, ActionItem item) {
		super(activity);
		context = activity;
		actionItem = item;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.screenWidth;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		progressDialog = LoadingDialog.create(activity);
		webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String link) {
				// Network images are allowed again once a page has finished.
				view.getSettings().setBlockNetworkImage(false);
			}

			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				// Every link goes through openLink. Returning true keeps the web view from
				// navigating by itself.
				openLink(link);
				return true;
			}
		});
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		int size = activity.getResources().getDimensionPixelSize(R.dimen.web_button_size);
		LinearLayout buttonBar = new LinearLayout(activity);
		buttonBar.addView(button(R.drawable.web_back, R.id.content_back, new BackButtonListener(this)), size, size);
		buttonBar.addView(button(R.drawable.web_forward, R.id.content_forward, new ForwardButtonListener(this)), size, size);
		buttonBar.addView(button(R.drawable.web_reload, R.id.content_refresh, new RefreshButtonListener(this)), size, size);
		shareButton = button(R.drawable.web_share, R.id.content_share, null);
		// Hidden and without a listener here.
		shareButton.setVisibility(GONE);
		buttonBar.addView(shareButton, size, size);
		toolbar = buttonBar;
		addView(buttonBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		ImageView handle = button(R.drawable.web_extra, R.id.content_handle, null);
		handle.setOnTouchListener(new WebViewTouchListener(this));
		addView(handle, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT));
		activity.menuHelper = new ContentShowMenuHelper(this);
		activity.addResumeCallback(new ContentShowInfoAction(this));
		// The first entry holds the initial empty url. back() never pops it, so peek always has an
		// entry.
		historyback.push(new HistoryEntry(url, false, false));
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private ImageView button(int drawable, int id, OnClickListener listener) {
		ImageView button = new ImageView(context);
		button.setImageResource(drawable);
		button.setId(id);
		button.setOnClickListener(listener);
		return button;
	}

	/**
	 * A link in the article: the next page, an action (through ApiClient.handleUrl), or a web page
	 * that the server prepares and that goes into the history.
	 */
	void openLink(String link) {
		// "nextpage:" is the link getHtml adds. It keeps url and history and loads the following
		// page.
		if (link.equals("nextpage:")) {
			CurrentPage++;
		} else {
			UrlAction action = ApiClient.handleUrl(context, link);
			// Actions that are not shown in the web view end here without a load. For an action
			// group, actionId is read as a decimal integer.
			if (!action.loadInWebView) {
				if (action.actionType == ActionType.ACTIONGROUP)
					ApiClient.handleUrl(context, "actionitems:" + Integer.parseInt(action.actionId));
				return;
			}
			// A newly opened page drops the forward history.
			historyback.push(new HistoryEntry(link, false, false));
			historyforward.clear();
			url = link;
			CurrentPage = 1;
		}
		progressDialog.show();
		new Thread(loadContent).start();
	}

	public void back() {
		// The bottom entry stays, so there is always a current page to show.
		if (historyback.size() > 1) {
			historyforward.push(historyback.pop());
			showEntry(historyback.peek());
		}
	}

	public void forward() {
		if (!historyforward.empty()) {
			historyback.push(historyforward.pop());
			showEntry(historyback.peek());
		}
	}

	/** Shows a page of the history again: a direct one in the web view, any other from page 1 through the server. */
	private void showEntry(HistoryEntry entry) {
		// A direct entry loads straight into the web view, with no server request and no loading
		// dialog.
		if (entry.direct) {
			webView.loadUrl(entry.url);
			return;
		}
		url = entry.url;
		CurrentPage = 1;
		// An entry marked refresh has the server prepare it afresh.
		Refresh = entry.refresh ? "1" : "0";
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Has the server prepare the current page afresh, from its first page. */
	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The article with the reader's settings: night colours, text size, pictures, next-page link. */
	public String getHtml() {
		int txtSize = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small gives 14px and Medium gives 18px. Any other stored value gives 22px. Small is the
		// default.
		String size = txtSize == android.R.style.TextAppearance_Small ? "14px" : txtSize == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		String colors = NightMode ? "color:#cccccc;background:#111111;" : "color:#222222;background:#ffffff;";
		// ShowImg 0 hides all pictures. The default 1 shows them.
		String pictures = preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "";
		// The next-page link appears only while CurrentPage < pageCount (page 2 of 3 has it, page
		// 3 of 3 does not), and never before contentshowInfo is set.
		String more = contentshowInfo != null && CurrentPage < contentshowInfo.pageCount ? "<p><a href=\"nextpage:\">" + context.getString(R.string.content_more) + "</a></p>" : "";
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + size + ";" + colors + "}" + pictures + "</style></head><body>" + webcontent + more + "</body></html>";
	}

	/** Fills the options menu; the optimisation and browser entries only for a page with a web address. */
	public void reloadMenu(boolean hasWebUrl) {
		// Nothing happens until a menu has been stored in mMenu.
		if (mMenu == null)
			return;
		// Cleared first, so repeated calls do not add the entries twice.
		mMenu.clear();
		mMenu.add(NightMode ? R.string.night_mode : R.string.normal_mode).setOnMenuItemClickListener(new NightModeToggleListener(this));
		if (hasWebUrl)
			mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.show_no_optimization : R.string.show_use_optimization).setOnMenuItemClickListener(new OptimizeToggleListener(this));
		mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.show_no_image : R.string.show_use_image).setOnMenuItemClickListener(new ShowImgToggleListener(this));
		mMenu.add(R.string.text_size).setOnMenuItemClickListener(new FontSizeMenuListener(this));
		if (hasWebUrl)
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/**
	 * A failed status (called on the loading thread): ends the load and posts a list of the
	 * status's actions, then "retry" unless retry is disabled.
	 */
	public void GetActionDialog(Context ctx, ResponseStatus status) {
		loading = false;
		// The same items go to the listener, so a chosen index maps to an action, or to retry when
		// it is the last one.
		CharSequence[] items = ModulePageView.choices(ctx, status);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(status.message).setItems(items, new ContentStatusChoiceListener(this, status, ctx, items));
		// This runs on the loading thread, so the dialog is shown through mHandler on the UI
		// thread.
		mHandler.post(new DialogShowRunnable(this, builder));
	}
}
