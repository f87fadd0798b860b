package cn.ralrotra.client3451158.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3451158.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DownloadHandler;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;
import unnamed.UrlBuilder;

/**
 * A web page inside a page of the app: the item's actionParam is its address (on the server when
 * relative). Links go through ApiClient.handleUrl (InnerWebViewClient), the visited pages are kept
 * in historyback, the page title becomes the header's, and files can be chosen for upload.
 */
public class InnerWebView extends WebView implements ActivityResultListener {
	public BaseActivity context;
	public Handler mHandler = new Handler();
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity activity, ActionItem item) {
		super(activity);
		context = activity;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
		setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		setDownloadListener(new DownloadHandler(this));
		// Registered so that the file chooser's answer comes back through onActivityResult.
		activity.addResultListener(this);
		String url = item.actionParam;
		// A relative actionParam such as "a/b.html" becomes the base URL + "/a/b.html". Anything
		// starting with "http", including "https", is loaded as it is.
		loadUrl(url.startsWith("http") ? url : UrlBuilder.getBaseUrl(activity, "") + "/" + url);
	}

	/** The file chosen for the page (request 1), or null when none was. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each callback gets one answer and is then dropped. A cancelled choice or missing data
		// sends null, meaning no file was chosen.
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}
}
