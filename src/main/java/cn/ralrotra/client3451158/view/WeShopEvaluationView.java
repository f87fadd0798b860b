package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.AlbumPhoto;
import unnamed.EvaluationDialogDismissListener;
import unnamed.EvaluationRefresher;
import unnamed.PickPicClickListener;
import unnamed.SelectedPicAdapter;
import unnamed.SubmitClickListener;
import unnamed.TextCounterWatcher;
import unnamed.UploadedPicGroup;

/**
 * Writing an evaluation (page 223): up to 140 characters and pictures chosen in the picker (page
 * 200007) and uploaded as they come back. With the item's useApi it is posted as a comment
 * (result 222), otherwise it finishes the order the item's actionParam names (result 60235).
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private InputMethodManager inputMethodManager;
	private EditText inputEdit;
	private View inputLayout;
	private TextView countView;
	private View placeholder;
	private GridView picGrid;
	private SelectedPicAdapter picAdapter;
	private String sourceParams;
	/**
	 * Holds the "add pictures" entry; the same object also sits last in selectedPics.
	 */
	private ArrayList<AlbumPhoto> coverPics = new ArrayList<AlbumPhoto>();
	private ArrayList<AlbumPhoto> selectedPics = new ArrayList<AlbumPhoto>();
	private ArrayList<UploadedPicGroup> picGroups = new ArrayList<UploadedPicGroup>();

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	/**
	 * Must run before any of the static accessors are used; the constructor leaves every view
	 * field null.
	 */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		sourceParams = item.actionParam;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inflate(activity, R.layout.evaluation, this);
		inputEdit = (EditText) findViewById(R.id.evaluation_input);
		inputLayout = findViewById(R.id.evaluation_input_layout);
		countView = (TextView) findViewById(R.id.evaluation_count);
		placeholder = findViewById(R.id.evaluation_add_pics);
		picGrid = (GridView) findViewById(R.id.pic_grid);
		// One AlbumPhoto object goes into both lists, so selectedPics starts holding only the
		// cover entry.
		coverPics.add(new AlbumPhoto(0, ""));
		selectedPics.add(coverPics.get(0));
		inputEdit.addTextChangedListener(new TextCounterWatcher(this));
		// "#" in the counter text is replaced by 140, the same limit canSubmit enforces, shown
		// while the input is empty.
		countView.setText(activity.getString(R.string.evaluation_counter).replace("#", "140"));
		placeholder.setOnClickListener(new PickPicClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, item));
		activity.addResultListener(new ActivityResultHandler(this));
		activity.addResumeCallback(new EvaluationRefresher(this));
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
		return v.inputMethodManager;
	}

	public static EditText getInputEdit(WeShopEvaluationView v) {
		return v.inputEdit;
	}

	public static View getInputLayout(WeShopEvaluationView v) {
		return v.inputLayout;
	}

	public static TextView getCountView(WeShopEvaluationView v) {
		return v.countView;
	}

	/** The "add pictures" entry that the picker keeps last. */
	public static ArrayList<AlbumPhoto> getCoverPics(WeShopEvaluationView v) {
		return v.coverPics;
	}

	/** The pictures chosen, the cover last. */
	public static ArrayList<AlbumPhoto> getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	/** Takes the picker's list and shows the upload state of its pictures. */
	public static void setSelectedPics(WeShopEvaluationView v, ArrayList<AlbumPhoto> pics) {
		// The picker's list replaces the field rather than being copied into it. The adapter is
		// only notified once setPicAdapter has given one.
		v.selectedPics = pics;
		if (v.picAdapter != null)
			v.picAdapter.notifyDataSetChanged();
	}

	/** The uploaded pictures, one group per picture; the ids of their first pictures are sent. */
	public static ArrayList<UploadedPicGroup> getPicGroups(WeShopEvaluationView v) {
		return v.picGroups;
	}

	/**
	 * Whether there is something to submit: text or uploaded pictures, and no more than 140
	 * characters.
	 */
	public static boolean canSubmit(WeShopEvaluationView v) {
		// The count is the EditText's length in chars. For example, empty text with one uploaded
		// group passes, while 141 chars fail even with pictures.
		return (v.picGroups.size() > 0 || v.inputEdit.length() > 0) && v.inputEdit.length() <= 140;
	}

	public static View getPlaceholder(WeShopEvaluationView v) {
		return v.placeholder;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static SelectedPicAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, SelectedPicAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static String getSourceParams(WeShopEvaluationView v) {
		return v.sourceParams;
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		// The OK button's listener gets this view, so dismissing can act on the page.
		new AlertDialog.Builder(activity).setTitle(R.string.hint).setMessage(message)
				.setPositiveButton(R.string.ok, new EvaluationDialogDismissListener(v)).show();
	}
}
