package cn.ralrotra.client3451158;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Shows a picture of the server (extra "SourceID") at full size in a web view, which can be zoomed;
 * a tap shows or hides the controls (to the start screen, save the picture, close), which hide
 * again after a few seconds.
 */
public class ImageViewerActivity extends Activity {
	/** The controls layer: shown or hidden by a tap, hidden again 5 s after the last touch. */
	public class Controls implements Runnable {
		final View view;
		final Handler handler = new Handler();

		Controls(View view) {
			this.view = view;
		}

		public void toggle() {
			view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			resetTimeout();
		}

		public void resetTimeout() {
			handler.removeCallbacks(this);
			handler.postDelayed(this, 5000);
		}

		public void run() {
			view.setVisibility(View.GONE);
		}
	}

	public Controls controls;
	private String sourceId;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.instance.addActivity(this);
		sourceId = getIntent().getStringExtra("SourceID");
		FrameLayout root = new FrameLayout(this);
		WebView webView = new WebView(this);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.setOnClickListener(new ImageViewerClickListener(this));
		root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.VERTICAL);
		bar.setBackgroundResource(R.color.viewer_controls);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		actions.add(action(100));
		actions.add(action(105));
		ListView list = new ListView(this);
		list.setAdapter(new ImageListAdapter(this, this, actions));
		list.setOnTouchListener(new ImageViewerTouchListener(this));
		bar.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView close = new TextView(this);
		close.setText(R.string.close);
		close.setPadding(16, 16, 16, 16);
		close.setOnClickListener(new FinishClickListener(this));
		bar.addView(close);
		root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		setContentView(root);
		controls = new Controls(bar);
		controls.resetTimeout();
		webView.loadUrl(ApiClient.buildImageUrl(this, sourceId, 0, 0));
	}

	private static ActionItem action(int type) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		return item;
	}
}
