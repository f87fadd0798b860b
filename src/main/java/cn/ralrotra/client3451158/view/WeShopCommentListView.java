package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentAdapterUpdateTask;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadTask;
import unnamed.CommentListResult;
import unnamed.CommentListResultListener;
import unnamed.CommentListRetryRunnable;
import unnamed.CommentLoadTask;
import unnamed.CommentPageLoadTask;
import unnamed.CommentPostTask;
import unnamed.Dialogs;
import unnamed.CommentListDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.PageScrollListener;

/**
 * The comments of a product, or of a user when the opening item's type is 222, 20 a page: reply
 * to one ("@name:" in the input), approve, delete one's own, post, show only one's own (the
 * filter button), and write an evaluation with pictures (page 223), after which the list reloads.
 * The item's actionParam ("&ItemId=..&Uid=..") names the list.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with the view, so posts run on its thread. The load and post tasks run on their own
	 * threads and hand results back through it.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private InputMethodManager inputMethodManager;
	private ImageView filterButton;
	private XListView listView;
	private EditText commentInput;
	private ActionItem query;
	private String baseUrl;
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter adapter;
	private CommentListResult listResult;
	private PageScrollListener scrollListener = new PageScrollListener(null);
	private boolean selfOnly;
	private boolean busy;
	/**
	 * Paging starts at page 1 of 1. Each good page overwrites both values in applyCommentList.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	/** Shows the list that the item names and loads its first page. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		query = item;
		// This keeps the opening parameters. The evaluation page always gets these, whatever the
		// list shows now.
		baseUrl = item.actionParam;
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inflate(activity, R.layout.comment_list, this);
		filterButton = (ImageView) findViewById(R.id.comment_filter);
		listView = (XListView) findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		adapter = new CommentListAdapter(this, activity, scrollListener, comments);
		listView.setAdapter(adapter);
		filterButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The progress dialog is shown first, then the load runs on a new thread.
				progressDialog.show();
				new Thread(new CommentListLoadTask(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new CommentPostTask(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comment_write).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem evaluation = new ActionItem();
				evaluation.actionType = 223;
				evaluation.useApi = true;
				evaluation.title = WeShopCommentListView.this.activity.getString(R.string.comment_write);
				evaluation.actionParam = baseUrl;
				Dialogs.openAction(WeShopCommentListView.this.activity, evaluation, null);
			}
		});
		listView.setLoadMoreTask(new Runnable() {
			public void run() {
				// busy blocks a second load-more while one runs. refreshFooter clears it on the UI
				// thread.
				if (busy)
					return;
				// pageIndex is advanced before the load starts, so the task fetches the next page
				// and isRefreshing() is false, which makes the rows append.
				pageIndex++;
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		activity.addResultListener(new CommentListResultListener(this));
		// The first load runs at page 1, so its rows replace the list.
		new Thread(new CommentLoadTask(this)).start();
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		return v.inputMethodManager;
	}

	public static ImageView getFilterButton(WeShopCommentListView v) {
		return v.filterButton;
	}

	public static XListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.adapter = adapter;
	}

	public static CommentListResult getListResult(WeShopCommentListView v) {
		return v.listResult;
	}

	/** Keeps a fetched page; a good one takes over the paging and is shown on the UI thread. */
	public static void applyCommentList(WeShopCommentListView v, CommentListResult result) {
		v.listResult = result;
		// A failed result is still kept in listResult, but the paging and the rows stay as they
		// were.
		if (result.status.success) {
			v.pageIndex = result.paging.pageIndex;
			v.pageCount = result.paging.pageCount;
			v.handler.post(new CommentAdapterUpdateTask(v));
		}
	}

	public static PageScrollListener getScrollListener(WeShopCommentListView v) {
		return v.scrollListener;
	}

	/** The item the list was opened with; its actionParam is the list's current request. */
	public static ActionItem getQuery(WeShopCommentListView v) {
		return v.query;
	}

	public static String getBaseUrl(WeShopCommentListView v) {
		return v.baseUrl;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	public static int getPageIndex(WeShopCommentListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	/** Shows the number of all comments in the title. */
	public static void setTotalCount(final WeShopCommentListView v, final int total) {
		// This is posted because callers may be on a load thread. For example, with 42 comments
		// the title becomes "Comments (42)".
		v.handler.post(new Runnable() {
			public void run() {
				v.activity.setTitleText(v.query.title + " (" + total + ")");
			}
		});
	}

	public static void setBusy(WeShopCommentListView v, boolean busy) {
		v.busy = busy;
	}

	/** The first page replaces the rows shown; later pages are appended. */
	public static boolean isRefreshing(WeShopCommentListView v) {
		// A pageIndex of 0 also counts as the first page.
		return v.pageIndex <= 1;
	}

	/**
	 * Ends the list's loading state once the rows are in (posted after the load task's last change
	 * of busy, so a next page can load); the footer follows whether the page is the last.
	 */
	public static void refreshFooter(final WeShopCommentListView v) {
		// lastPage is set at once, not on the handler; for example, page 3 of 3 gives true.
		v.listView.lastPage = v.pageIndex == v.pageCount;
		v.handler.post(new Runnable() {
			public void run() {
				v.busy = false;
				v.listView.stopLoadMore();
			}
		});
	}

	/** Loads the first page again (after an evaluation was written, or on retry). */
	public static void refresh(WeShopCommentListView v) {
		new Thread(new CommentPageLoadTask(v)).start();
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	/** A failed load, post or delete; Retry loads the first page again. */
	public static void showError(final WeShopCommentListView v, BaseActivity activity, String message) {
		// Retry runs CommentListRetryRunnable directly on the dialog's thread.
		new AlertDialog.Builder(activity).setTitle(R.string.hint).setMessage(message)
				.setPositiveButton(R.string.ok, new CommentListDialogDismissListener(v))
				.setNegativeButton(R.string.dialog_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new CommentListRetryRunnable(v).run();
					}
				}).show();
	}
}
