package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionBlock;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionViewCheckLayout;
import unnamed.ActionViewDialogClickListener;
import unnamed.ActionViewInputLayout;
import unnamed.ActionViewItemClickListener;
import unnamed.ActionViewItemLayout;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.CameraClickListener;
import unnamed.CatalogOption;
import unnamed.CharCountTextWatcher;
import unnamed.CheckedChangeListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.Dialogs;
import unnamed.FieldItem;
import unnamed.FileChooserClickListener;
import unnamed.ImageViewClickListener;
import unnamed.ItemSelectedListener;
import unnamed.LayoutBuildRunnable;
import unnamed.LoadingDialog;
import unnamed.EditFieldEditorActionListener;
import unnamed.InputFieldEditorActionListener;
import unnamed.ResponseStatus;
import unnamed.SaveStateCallback;
import unnamed.StringPair;

/**
 * A page the server describes (the answer of an action): a form whose fields its buttons submit
 * through their own action, or a list of rows that open the page's actions. It is hosted in a
 * BaseActivity, or inline in a layout.
 */
public class ActionView extends ScrollView {
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ApiResult form;
	private LinearLayout container;
	private ArrayList<FieldItem> fieldItems = new ArrayList<FieldItem>();
	private ArrayList<StringPair> checkedValues = new ArrayList<StringPair>();
	private boolean loaded;
	private boolean pendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	private Uri photoUri;
	private Uri attachmentUri;
	private PhotoHolder photoHolder;
	private View attachmentPicker;
	private ImageView attachmentPreview;
	private PageState pageState = new PageState();
	private LoadingDialog progressDialog;
	private Runnable refreshTask;

	/** The photo field's thumbnail and its delete button. */
	public static class PhotoHolder {
		public ImageView imageView;
		public Button deleteButton;
	}

	/** The row of this page that was opened last. */
	public static class PageState {
		public int position;
	}

	public ActionView(Context context) {
		super(context);
	}

	/** Shows the page; shareType is the share mode the opener gave (0 for none). */
	public void bind(BaseActivity activity, ActionItem item, ApiResult result, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.form = result;
		progressDialog = LoadingDialog.create(activity);
		container = new LinearLayout(activity);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.addResultListener(new ActivityResultCallback(this));
		activity.addBundleSaver(new SaveStateCallback(this));
		activity.addResumeCallback(new ActionCallback(this, result));
		handler.post(new LayoutBuildRunnable(this));
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ApiResult getForm(ActionView view) {
		return view.form;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static ArrayList<FieldItem> getFieldItems(ActionView view) {
		return view.fieldItems;
	}

	public static ArrayList<StringPair> getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	/** Adds the field's title and its input widget to the container. */
	public static void addField(ActionView view, LinearLayout container, ActionBlock block, int index) {
		BaseActivity activity = view.activity;
		if (!block.title.equals("")) {
			TextView label = new TextView(activity);
			label.setText(block.title);
			container.addView(label);
		}
		View widget;
		switch (block.type) {
		case 1:
			EditText edit = new EditText(activity);
			edit.setSingleLine(true);
			edit.setText(block.value);
			edit.setOnEditorActionListener(new EditFieldEditorActionListener(view));
			widget = edit;
			container.addView(edit);
			break;
		case 2:
			ActionViewInputLayout input = new ActionViewInputLayout(view, activity);
			input.icon.setVisibility(View.GONE);
			input.sendButton.setVisibility(View.GONE);
			input.inputField.addTextChangedListener(new CharCountTextWatcher(view, input));
			input.inputField.setOnEditorActionListener(new InputFieldEditorActionListener(view));
			input.inputField.setText(block.value);
			widget = input.inputField;
			container.addView(input);
			break;
		case 3:
			Spinner spinner = new Spinner(activity);
			widget = spinner;
			container.addView(spinner);
			break;
		case 4:
			LinearLayout checks = new LinearLayout(activity);
			checks.setOrientation(LinearLayout.VERTICAL);
			for (CatalogOption option : block.options) {
				ActionViewCheckLayout row = new ActionViewCheckLayout(view, activity);
				row.checkBox.setText(option.text);
				row.checkBox.setTag(option);
				row.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, block));
				checks.addView(row);
			}
			widget = checks;
			container.addView(checks);
			break;
		case 5:
			ImageView image = new ImageView(activity);
			int width = activity.screenWidth / 2;
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, block.sourceId, width, width),
					image, activity.defaultImage, width, width, null, 0);
			image.setOnClickListener(new ImageViewClickListener(view, block));
			widget = image;
			container.addView(image, new LinearLayout.LayoutParams(width, width));
			break;
		case 6:
			Button camera = new Button(activity);
			camera.setText(R.string.form_take_photo);
			camera.setOnClickListener(new CameraClickListener(view));
			view.photoHolder = new PhotoHolder();
			view.photoHolder.imageView = new ImageView(activity);
			view.photoHolder.deleteButton = new Button(activity);
			view.photoHolder.deleteButton.setText(R.string.form_delete);
			view.photoHolder.deleteButton.setVisibility(View.GONE);
			view.photoHolder.deleteButton.setOnClickListener(new ClearPhotoClickListener(view));
			LinearLayout photoRow = new LinearLayout(activity);
			photoRow.addView(camera);
			photoRow.addView(view.photoHolder.imageView, new LinearLayout.LayoutParams(120, 120));
			photoRow.addView(view.photoHolder.deleteButton);
			widget = photoRow;
			container.addView(photoRow);
			break;
		case 7:
			Button choose = new Button(activity);
			choose.setText(R.string.form_choose_file);
			choose.setOnClickListener(new FileChooserClickListener(view));
			view.attachmentPicker = choose;
			view.attachmentPreview = new ImageView(activity);
			view.attachmentPreview.setVisibility(View.GONE);
			view.attachmentPreview.setOnClickListener(new ClearImageClickListener(view));
			LinearLayout fileRow = new LinearLayout(activity);
			fileRow.addView(choose);
			fileRow.addView(view.attachmentPreview, new LinearLayout.LayoutParams(120, 120));
			widget = fileRow;
			container.addView(fileRow);
			break;
		default:
			TextView text = new TextView(activity);
			text.setText(block.value);
			widget = text;
			container.addView(text);
		}
		view.fieldItems.add(new FieldItem(block, widget));
	}

	/**
	 * Fills the choice lists; a list whose block names a parent field refills itself from the
	 * catalog whenever the parent's choice changes.
	 */
	public static void afterFieldsAdded(ActionView view) {
		for (FieldItem field : view.fieldItems) {
			if (!(field.widget instanceof Spinner))
				continue;
			ArrayList<String> texts = new ArrayList<String>();
			for (CatalogOption option : field.options)
				texts.add(option.text);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.activity, R.layout.form_spinner_item, texts);
			adapter.setDropDownViewResource(R.layout.form_spinner_item);
			((Spinner) field.widget).setAdapter(adapter);
			for (FieldItem parent : view.fieldItems)
				if (parent.block.name.equals(field.block.parent) && parent.widget instanceof Spinner)
					((Spinner) parent.widget).setOnItemSelectedListener(new ItemSelectedListener(view, field, parent));
		}
	}

	/** A page of other form types: one row per action, each opening it. */
	public static void buildForm(ActionView view, LinearLayout container, ApiResult form) {
		for (int i = 0; i < form.actions.size(); i++) {
			ActionItem item = form.actions.get(i);
			ApiResult row = new ApiResult(new org.json.JSONObject());
			row.title = item.title;
			row.actions.add(item);
			ActionViewItemLayout layout = new ActionViewItemLayout(view, view.activity);
			view.activity.imageLoader.loadImage(view.activity, ApiClient.buildImageUrl(view.activity, item.iconUrl, 48),
					layout.avatar, view.activity.defaultImage, 48, 48, null, 0);
			TextView title = new TextView(view.activity);
			title.setText(item.title);
			layout.leftPanel.addView(title);
			layout.actionButton.setVisibility(View.GONE);
			layout.setOnClickListener(new ActionViewItemClickListener(view, row));
			container.addView(layout);
		}
	}

	public static void openItem(ActionView view, BaseActivity activity, ActionItem item, int position) {
		view.pageState.position = position;
		Dialogs.openAction(activity, item, null);
	}

	public static PageState getPageState(ActionView view) {
		return view.pageState;
	}

	/**
	 * Sends the values of the fields through the button's action ("&name=value" each, checked
	 * values comma-separated, a picked photo or file uploaded and sent as the id the server gives
	 * it) and shows the answer: its message on success, or its status with
	 * the choices it offers.
	 */
	public static void submitAction(final ActionView view, final Context context, final ActionItem button,
			ArrayList fields) {
		view.refreshTask = new Runnable() {
			public void run() {
				ApiResult answer;
				try {
					StringBuilder params = new StringBuilder();
					for (Object each : fields) {
						ActionBlock block = (ActionBlock) each;
						String value = null;
						for (FieldItem field : view.fieldItems) {
							if (field.block != block)
								continue;
							if (field.widget instanceof EditText)
								value = ((EditText) field.widget).getText().toString();
							else if (field.widget instanceof Spinner) {
								int position = ((Spinner) field.widget).getSelectedItemPosition();
								value = position >= 0 && position < field.options.size() ? field.options.get(position).value : "";
							} else if (block.type == 4) {
								value = "";
								for (StringPair pair : view.checkedValues)
									if (pair.key.equals(block.name))
										value = pair.value;
							} else if (block.type == 6 && view.photoUri != null || block.type == 7 && view.attachmentUri != null)
								value = ApiClient.uploadPicture(context, (block.type == 6 ? view.photoUri : view.attachmentUri).getPath()).pics.get(0).id;
						}
						if (value != null)
							params.append('&').append(block.name).append('=').append(URLEncoder.encode(value));
					}
					answer = ApiClient.loadAction(context, button.zid, button.actionId, button.sourceId,
							button.actionParam + params, button, false);
				} catch (Exception e) {
					answer = null;
				}
				final ApiResult result = answer;
				view.handler.post(new Runnable() {
					public void run() {
						view.progressDialog.dismiss();
						if (result == null)
							Dialogs.showMessage(view.activity, view.activity.getString(R.string.MyCommunication_Fail7), null);
						else if (result.status.success) {
							Toast.makeText(view.activity, result.status.message, Toast.LENGTH_LONG).show();
							view.activity.finish();
						} else
							view.showStatus(result.status);
					}
				});
			}
		};
		view.progressDialog.show();
		new Thread(view.refreshTask).start();
	}

	/** The failure's message with its actions, a retry unless the server forbids it, and close. */
	private void showStatus(ResponseStatus status) {
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions)
			items.add(item.title);
		if (!status.retryDisabled)
			items.add(activity.getString(R.string.retry));
		items.add(activity.getString(R.string.close));
		CharSequence[] array = items.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(array, new ActionViewDialogClickListener(this, status, array)).show();
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getRefreshTask(ActionView view) {
		return view.refreshTask;
	}

	/** A photo from the camera (request 1) or a file (request 3) is shown in its field. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && photoHolder != null) {
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
			photoHolder.imageView.setImageURI(photoUri);
			photoHolder.deleteButton.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && attachmentPicker != null && data != null && data.getData() != null) {
			attachmentUri = data.getData();
			attachmentPreview.setImageURI(attachmentUri);
			attachmentPicker.setVisibility(View.GONE);
			attachmentPreview.setVisibility(View.VISIBLE);
		}
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setAttachmentUri(ActionView view, Uri uri) {
		view.attachmentUri = uri;
	}

	public static View getAttachmentPicker(ActionView view) {
		return view.attachmentPicker;
	}

	public static View getAttachmentPreview(ActionView view) {
		return view.attachmentPreview;
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setHasPendingResult(ActionView view, Boolean pending) {
		view.pendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int code) {
		view.pendingRequestCode = code;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int code) {
		view.pendingResultCode = code;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}
}
