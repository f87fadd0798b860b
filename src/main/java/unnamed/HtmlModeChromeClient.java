/*
 * Extends the app's chrome client for the HTML-mode page to answer its file-upload requests and
 * JavaScript alerts. Each openFileChooser overload stores the page's callback on the activity and
 * starts a system chooser with request code 1. The activity's result handling has to match that
 * code to find the stored callback. The two- and three-argument forms ask for images only, while
 * the one-argument form accepts any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.MyWebChromeClient;
import cn.ralrotra.client3451158.R;

final class HtmlModeChromeClient extends MyWebChromeClient {
	private HtmlModeInitTask outer;
	HtmlModeChromeClient(HtmlModeInitTask outer, WebChromeClient client) {
		super(client);
		this.outer = outer;
	}
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		HtmlModeActivity.setFileCallback(outer.owner.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.file_chooser)), 1);
	}
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		HtmlModeActivity.setFileCallback(outer.owner.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.file_chooser)), 1);
	}
	/**
	 * Unlike the other overloads, this one does nothing while a callback is already stored, so a
	 * second request is dropped.
	 */
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (HtmlModeActivity.getFileCallback(outer.owner.activity)==null) {
			HtmlModeActivity.setFileCallback(outer.owner.activity, uploadMsg);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.file_select)), 1);
		}
	}
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(outer.owner.activity);
		builder.setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.ok, new JsAlertOkListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The result is cancelled at once, before the user taps OK, so the page's script goes on
		// without waiting; returning true suppresses the default alert.
		result.cancel();
		return true;
	}
}
