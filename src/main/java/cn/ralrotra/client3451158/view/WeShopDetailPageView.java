/*
 * Builds a product page in code. A scrolling column holds a picture gallery, title, price, a shop
 * row whose "more" entry opens a popup menu, and three tabs with their pages. Below the scroll sit
 * a comment input row, a hidden SKU and count panel, and the buy button. The constructor only lays
 * out empty views. Data arrives later through setData (info, SKU names, up to three menu rows),
 * setComments (first three comments and every posted image) and setDetailData (gallery pictures,
 * and the auto-scroll thread, started once). Reply targets, panel slide and scroll direction are
 * shared with the listeners through static accessors.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.CommentSendClickListener;
import unnamed.ContentTabClickListener;
import unnamed.DestroyListener;
import unnamed.DetailDataLoader;
import unnamed.DetailExtraTask;
import unnamed.DetailImageAdapter;
import unnamed.DetailInfoTask;
import unnamed.DetailPageParams;
import unnamed.DetailResult;
import unnamed.CommentsTabClickListener;
import unnamed.DetailToggleClickListener;
import unnamed.ExpandClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HpUidClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ProductPicturesLoadTask;
import unnamed.NetworkCheckedClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.PicItem;
import unnamed.PicturesTabClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.SpinnerTouchListener;
import unnamed.ThirdItemClickListener;

/**
 * A product's page: its pictures (sliding by themselves, a tap opens the album), title and price,
 * its shop and owner, a menu of the page's actions, and three tabs: the latest comments (reply,
 * delete one's own, post), the description, and the pictures buyers posted. "Buy now" first opens
 * the panel with the SKU and the count, then buys (page 230). The page reloads each time it is
 * shown again.
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	/**
	 * Starts as a result built from an empty JSON object rather than null. setData carries its
	 * history and pictures over into each new result.
	 */
	private DetailResult pageData = new DetailResult(new JSONObject());
	/**
	 * Kept apart from pageData: set only by setDetailData, and its pictures fill the gallery.
	 */
	private DetailResult detailData;
	private DetailInfoTask detailInfoTask;
	private DetailExtraTask detailExtraTask;
	private DetailGallery gallery;
	private boolean scrollPaused;
	private boolean reverse;
	/**
	 * Null until the first setDetailData, which starts it; later calls reuse it.
	 */
	private Thread autoScroll;
	private TextView titleView;
	private TextView priceView;
	private TextView shopNameView;
	private LinearLayout menuLayout;
	/**
	 * tabViews[i] and tabPages[i] belong to the same tab. setTab needs all three entries of both
	 * arrays, which the constructor fills before calling it.
	 */
	private TextView[] tabViews = new TextView[3];
	private View[] tabPages = new View[3];
	private ListView commentListView;
	private CommentAdapter commentAdapter;
	private LinearLayout emptyLayout;
	private TextView emptyTextView;
	private LinearLayout inputLayout;
	private EditText commentInput;
	/**
	 * The reply target's fields stay null and 0 until their setters run.
	 */
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;
	private TextView contentView;
	private GridView pictureGrid;
	private LinearLayout panelLayout;
	/**
	 * Matches the panel starting out INVISIBLE in the constructor.
	 */
	private boolean panelHidden = true;
	private boolean animating;
	/**
	 * Running sum of the steps passed to addExpandOffset. At 0 the panel sits one full height
	 * below its place.
	 */
	private int expandOffset;
	private Spinner spinner;
	private MyRange buyCountView;
	private TextView arrowView;

	/** The product pictures' strip: steps one picture on or back, on the UI thread. */
	public static class DetailGallery extends Gallery {
		public DetailGallery(Context context) {
			super(context);
		}

		/**
		 * post runs the step later on the view's UI thread, whatever thread calls scrollNext or
		 * scrollPrevious.
		 */
		public void scrollNext() {
			post(new Step(this, 1));
		}

		public void scrollPrevious() {
			post(new Step(this, -1));
		}

		private static class Step implements Runnable {
			private DetailGallery gallery;
			private int step;

			Step(DetailGallery gallery, int step) {
				this.gallery = gallery;
				this.step = step;
			}

			public void run() {
				// Out-of-range steps are dropped rather than wrapped. From the last of 5 pictures
				// (position 4), a step of +1 gives 5 and nothing moves.
				int position = gallery.getSelectedItemPosition() + step;
				if (position >= 0 && position < gallery.getCount())
					gallery.setSelection(position, true);
			}
		}
	}

	/** A list as tall as all its rows, so that the page's scroll shows every comment. */
	private static class FullListView extends ListView {
		FullListView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			// AT_MOST with a huge height lets the list measure every row. The >> 2 keeps the size
			// within the bits MeasureSpec has for it, since its top two bits hold the mode.
			super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}

	/**
	 * Only builds empty views. Loading happens in DetailDataLoader, registered as a resume
	 * callback at the end.
	 */
	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setId(R.id.weshop_detail_page);
		setOrientation(VERTICAL);
		int pad = dp(8);
		ScrollView scroll = new ScrollView(activity);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(VERTICAL);
		gallery = new DetailGallery(activity);
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		// The gallery's height is 73.9% of the screen width. For example, a 1080 px width gives
		// 1080*739/1000 = 798 px after integer division.
		page.addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
		titleView = text(page, "", 18);
		priceView = text(page, "", 16);
		// The same color marks the selected tab and the buy button.
		priceView.setTextColor(0xFFD84315);

		LinearLayout shopRow = row(page);
		shopNameView = text(shopRow, "", 15);
		shopNameView.setOnClickListener(new ShopIdClickListener(this));
		text(shopRow, activity.getString(R.string.detail_owner), 15).setOnClickListener(new HpUidClickListener(this));
		text(shopRow, activity.getString(R.string.detail_enter_shop), 15)
				.setOnClickListener(new NetworkCheckedClickListener(this));
		TextView more = text(shopRow, activity.getString(R.string.detail_more), 15);
		more.setOnClickListener(new MenuClickListener(this));
		menuLayout = new LinearLayout(activity);
		menuLayout.setOrientation(VERTICAL);
		menuLayout.setBackgroundColor(Color.WHITE);
		// The menu popup is made once and stored on the activity. setData only refills menuLayout,
		// and MenuClickListener shows whatever activity.popup holds at the time of the tap.
		activity.popup = new PopupWindow(menuLayout, dp(160), LayoutParams.WRAP_CONTENT, true);

		LinearLayout tabRow = row(page);
		int[] tabNames = {R.string.detail_tab_comments, R.string.detail_tab_content, R.string.detail_tab_pictures};
		// Equal weights give each of the three tab labels a third of the row.
		for (int i = 0; i < 3; i++) {
			tabViews[i] = text(tabRow, activity.getString(tabNames[i]), 16);
			tabViews[i].setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		tabViews[0].setOnClickListener(new CommentsTabClickListener(this));
		tabViews[1].setOnClickListener(new ContentTabClickListener(this));
		tabViews[2].setOnClickListener(new PicturesTabClickListener(this));

		LinearLayout comments = new LinearLayout(activity);
		comments.setOrientation(VERTICAL);
		commentListView = new FullListView(activity);
		comments.addView(commentListView);
		emptyLayout = new LinearLayout(activity);
		emptyTextView = text(emptyLayout, activity.getString(R.string.detail_no_comments), 14);
		comments.addView(emptyLayout);
		// The list shows emptyLayout instead of itself while it has no rows, which includes the
		// time before setComments sets an adapter.
		commentListView.setEmptyView(emptyLayout);
		tabPages[0] = comments;
		contentView = new TextView(activity);
		contentView.setPadding(pad, pad, pad, pad);
		tabPages[1] = contentView;
		LinearLayout pictures = new LinearLayout(activity);
		pictures.setOrientation(VERTICAL);
		pictureGrid = new GridView(activity);
		// The grid starts at height 0 inside the scroll view. setComments gives it a height that
		// fits all its rows of eight.
		pictureGrid.setNumColumns(8);
		pictures.addView(pictureGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		text(pictures, activity.getString(R.string.detail_all_pictures), 15)
				.setOnClickListener(new OpenPicturesClickListener(this));
		tabPages[2] = pictures;
		// All three pages are added; setTab hides two of them with GONE.
		for (View tabPage : tabPages)
			page.addView(tabPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		scroll.addView(page);
		// Height 0 with weight 1 gives the scroll all the height left after the input row, the
		// panel and the buy button.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		inputLayout = row(this);
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.comment_hint);
		commentInput.setBackgroundResource(R.drawable.input);
		inputLayout.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		text(inputLayout, activity.getString(R.string.comment_send), 15)
				.setOnClickListener(new CommentSendClickListener(this));

		panelLayout = row(this);
		spinner = new Spinner(activity);
		// Each touch is passed to SpinnerTouchListener first, and then the spinner handles it as
		// usual.
		spinner.setOnTouchListener(new SpinnerTouches(new SpinnerTouchListener(this)));
		panelLayout.addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		buyCountView = new MyRange(activity);
		panelLayout.addView(buyCountView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		arrowView = text(panelLayout, "\u25B2", 18);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		// INVISIBLE, not GONE, so the panel keeps its place and its measured height, which
		// addExpandOffset uses to position it.
		panelLayout.setVisibility(INVISIBLE);
		TextView buy = text(this, activity.getString(R.string.detail_buy_now), 18);
		buy.setGravity(android.view.Gravity.CENTER);
		buy.setBackgroundColor(0xFFD84315);
		buy.setTextColor(Color.WHITE);
		buy.setOnClickListener(new DetailToggleClickListener(this));
		// Runs last, once every tab page and inputLayout exist.
		setTab(0);
		// A resume callback, so the product loads again each time the activity resumes.
		activity.addResumeCallback(new DetailDataLoader(this, new DetailPageParams(item)));
		activity.addDestroyListener(new DestroyListener() {
			public void onDestroy() {
				// autoScroll stays null if setDetailData never ran.
				if (autoScroll != null)
					autoScroll.interrupt();
			}
		});
	}

	/** Shows a loaded product, keeping the comments already shown; then fetches its pictures. */
	public void setData(DetailResult data) {
		// Copies the current history and pictures into the new result first, so the comments and
		// buyer pictures already shown survive a reload until setComments replaces them.
		data.history = pageData.history;
		data.pictures = pageData.pictures;
		pageData = data;
		titleView.setText(data.info.title);
		priceView.setText(data.info.price.format());
		shopNameView.setText(data.shop.name);
		contentView.setText(data.info.content);
		ArrayList<String> skus = new ArrayList<String>();
		// Spinner positions follow the order of skus, which getSkuId relies on to map the
		// selection back.
		for (DetailResult.Sku sku : data.info.skus)
			skus.add(sku.name);
		spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, skus));
		// The menu rows are rebuilt on each load, one per item up to three, each with the listener
		// of its position. With 5 items only the first three appear; with 2 items only two do.
		menuLayout.removeAllViews();
		View.OnClickListener[] menu = {new FirstItemClickListener(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this)};
		for (int i = 0; i < data.items.size() && i < menu.length; i++)
			text(menuLayout, data.items.get(i).action.title, 16).setOnClickListener(menu[i]);
		// The pictures load on a new thread after the visible fields are set.
		new Thread(new ProductPicturesLoadTask(this)).start();
	}

	/** Shows the product's latest three comments and the pictures posted with its comments. */
	public void setComments(ArrayList<CommentItem> comments) {
		// Copies at most the first three comments into a new list, so the result is not a view of
		// the caller's list. With 2 comments, min(3, 2) gives 2 rows.
		pageData.history.entries = new ArrayList<CommentItem>(comments.subList(0, Math.min(3, comments.size())));
		commentAdapter = new CommentAdapter(this, pageData.history.entries);
		commentListView.setAdapter(commentAdapter);
		// A fresh list on each call, so pictures don't pile up across reloads. Every image of
		// every comment is included, not only those of the three shown.
		pageData.pictures = new ArrayList<PicItem>();
		for (CommentItem comment : comments) {
			for (String image : comment.images) {
				PicItem picture = new PicItem();
				picture.picUrl = image;
				picture.uid = comment.userId;
				pageData.pictures.add(picture);
			}
		}
		pictureGrid.setAdapter(new ImageGridAdapter(this, pageData.pictures));
		// The height is the number of rows, (n + 7) / 8 rounding up, times one column width of
		// screenWidth / 8. For example, 10 pictures on a 1080 px screen give 2 * 135 = 270 px, and
		// 0 pictures give 0.
		pictureGrid.getLayoutParams().height = (pageData.pictures.size() + 7) / 8 * (activity.screenWidth / 8);
		pictureGrid.requestLayout();
	}

	/** Shows tab 0 (comments, with the comment box), 1 (description) or 2 (buyers' pictures). */
	public void setTab(int tab) {
		for (int i = 0; i < 3; i++) {
			tabPages[i].setVisibility(i == tab ? VISIBLE : GONE);
			tabViews[i].setTextColor(i == tab ? 0xFFD84315 : 0xFF616161);
		}
		// The comment box below the scroll shows only with tab 0.
		inputLayout.setVisibility(tab == 0 ? VISIBLE : GONE);
	}

	/**
	 * The pictures of the product fetched from its detail link: the gallery shows and slides them
	 * until the page's activity is destroyed.
	 */
	public static void setDetailData(WeShopDetailPageView view, DetailResult detail) {
		view.detailData = detail;
		// Every call replaces the gallery's pictures with a new adapter.
		view.gallery.setAdapter(new DetailImageAdapter(view, detail.info.pictures));
		// The thread starts only once per view; later calls just swap the adapter. As a daemon, it
		// does not keep the process alive.
		if (view.autoScroll == null) {
			view.autoScroll = new Thread(new AutoScrollRunnable(view));
			view.autoScroll.setDaemon(true);
			view.autoScroll.start();
		}
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// One OK button. The activity passed in owns the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new NoOpDialogClickListener(activity)).show();
	}

	private int dp(float value) {
		return unnamed.DensityUtils.dpToPx(activity, value);
	}

	private LinearLayout row(LinearLayout parent) {
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(android.view.Gravity.CENTER_VERTICAL);
		parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	/**
	 * Adds a TextView with dp padding as parent's last child and returns it, so the call order
	 * fixes the on-screen order.
	 */
	private TextView text(LinearLayout parent, String text, int size) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextSize(size);
		view.setPadding(dp(8), dp(6), dp(8), dp(6));
		parent.addView(view);
		return view;
	}

	/** "More" opens the page's menu under it. */
	private static class MenuClickListener implements View.OnClickListener {
		private WeShopDetailPageView view;

		MenuClickListener(WeShopDetailPageView view) {
			this.view = view;
		}

		public void onClick(View v) {
			// Anchors the activity's current popup under the tapped view.
			view.activity.popup.showAsDropDown(v);
		}
	}

	/** Hands the SKU spinner's touches on without taking them. */
	private static class SpinnerTouches implements View.OnTouchListener {
		private SpinnerTouchListener listener;

		SpinnerTouches(SpinnerTouchListener listener) {
			this.listener = listener;
		}

		public boolean onTouch(View v, android.view.MotionEvent event) {
			listener.onTouch(event);
			// Returning false leaves the event unconsumed, so the Spinner still gets it and opens
			// its list.
			return false;
		}
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	/** The layout that holds the page, or null once the page has left it. */
	public static LayoutRelative getPageContainer(WeShopDetailPageView view) {
		// instanceof is false for a null parent, so a detached page gives null rather than
		// throwing.
		return view.getParent() instanceof LayoutRelative ? (LayoutRelative) view.getParent() : null;
	}

	public static DetailResult getPageData(WeShopDetailPageView view) {
		return view.pageData;
	}

	public static DetailResult getDetailData(WeShopDetailPageView view) {
		return view.detailData;
	}

	public static DetailResult.Info getProductInfo(WeShopDetailPageView view) {
		// Reads pageData, not detailData.
		return view.pageData.info;
	}

	public static DetailInfoTask getDetailInfoTask(WeShopDetailPageView view) {
		return view.detailInfoTask;
	}

	public static void setDetailInfoTask(WeShopDetailPageView view, DetailInfoTask task) {
		view.detailInfoTask = task;
	}

	public static DetailExtraTask getDetailExtraTask(WeShopDetailPageView view) {
		return view.detailExtraTask;
	}

	public static void setDetailExtraTask(WeShopDetailPageView view, DetailExtraTask task) {
		view.detailExtraTask = task;
	}

	public static DetailGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static void setScrollPaused(WeShopDetailPageView view, boolean paused) {
		view.scrollPaused = paused;
	}

	public static boolean isReverse(WeShopDetailPageView view) {
		return view.reverse;
	}

	public static void setReverse(WeShopDetailPageView view, boolean reverse) {
		view.reverse = reverse;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static LinearLayout getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyTextView;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// Looked up on each call rather than kept in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long userId) {
		view.replyUserId = userId;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long commentId) {
		view.replyCommentId = commentId;
	}

	public static LinearLayout getPanelLayout(WeShopDetailPageView view) {
		return view.panelLayout;
	}

	public static TextView getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static boolean isPanelHidden(WeShopDetailPageView view) {
		return view.panelHidden;
	}

	public static void setPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.panelHidden = hidden;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	/**
	 * Moves the panel by one step of its slide: the steps of a slide in add up to its height,
	 * those of a slide out to minus its height.
	 */
	public static void addExpandOffset(WeShopDetailPageView view, int offset) {
		view.expandOffset += offset;
		// translationY is height minus offset. At offset 0 the panel sits one full height down;
		// once the steps add up to the height, it sits at 0. For example, a 120 px panel after
		// steps summing to 60 sits 60 px down.
		view.panelLayout.setTranslationY(view.panelLayout.getHeight() - view.expandOffset);
	}

	public static Spinner getSpinner(WeShopDetailPageView view) {
		return view.spinner;
	}

	public static boolean isSpinnerEnabled(WeShopDetailPageView view) {
		// True only when the product has at least one SKU.
		return view.pageData.info.skus.size() > 0;
	}

	/** The chosen SKU's id; 0 for a product without SKUs. */
	public static long getSkuId(WeShopDetailPageView view) {
		// Relies on spinner positions matching the indices of skus, as set up in setData.
		return view.pageData.info.skus.isEmpty() ? 0
				: view.pageData.info.skus.get(view.spinner.getSelectedItemPosition()).id;
	}

	public static MyRange getBuyCountView(WeShopDetailPageView view) {
		return view.buyCountView;
	}
}
