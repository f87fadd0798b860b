/*
 * Chrome client for the inner web view that shows JavaScript alerts and geolocation prompts as
 * native dialogs and sends file upload requests to a system chooser. Each openFileChooser variant
 * stores the page's upload callback in the web view's mUploadMessage and then starts the chooser
 * with request code 1 on the web view's context. The picked file therefore comes back through that
 * activity's result for request code 1, and the stored callback is what delivers it to the page.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.MyWebChromeClient;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.InnerWebView;

public final class FileChooserChromeClient extends MyWebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The alert has only a dismiss button, and the JsResult is cancelled at once, so the
		// page's alert() returns without waiting for the user to close the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.hint).setMessage(message).setNegativeButton(R.string.ok, new WebAlertOkListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        result.cancel();
        // Returning true tells the web view that the alert was handled, so it shows no default
        // dialog of its own.
        return true;
    }
	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
	final String requestOrigin = origin;
	final GeolocationPermissions.Callback permissionCallback = callback;
	// The prompt shows the requesting origin. OK grants access, while cancel or dismissing the
	// dialog denies it. The false last argument means the choice is not retained for later
	// requests.
	new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.hint).setMessage(requestOrigin)
			.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					permissionCallback.invoke(requestOrigin, true, false);
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					permissionCallback.invoke(requestOrigin, false, false);
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					permissionCallback.invoke(requestOrigin, false, false);
				}
			})
			.show();
	}
	
	/**
	 * Target web view, which holds the pending upload callback and the activity context that
	 * starts the chooser.
	 */
	private InnerWebView webView;
	
	public FileChooserChromeClient(InnerWebView webView,WebChromeClient webClient) {
		super(webClient);
		this.webView=webView;
	}
	
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
    {
        // A pending callback is overwritten here, unlike the one-argument variant, which keeps the
        // existing one.
        webView.mUploadMessage = uploadMsg; 
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
        intent.addCategory(Intent.CATEGORY_OPENABLE); 
        intent.setType("image/*");
        webView.context.startActivityForResult( Intent.createChooser( intent, webView.context.getString(R.string.file_choose) ), 1);
    }
   
    @Override
    @TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
    {
        // Same as the three-argument variant: any earlier callback is replaced and only images are
        // offered.
        webView.mUploadMessage = uploadMsg; 
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
        intent.addCategory(Intent.CATEGORY_OPENABLE); 
        intent.setType("image/*");
        webView.context.startActivityForResult( Intent.createChooser( intent, webView.context.getString(R.string.file_choose) ), 1 );
    }
    
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A chooser starts only when no upload is pending, so a second request made while one is
		// open is ignored. This variant accepts any MIME type and uses the file_browser title.
		if(webView.mUploadMessage == null)
		{
            webView.mUploadMessage = uploadMsg; 
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
            intent.addCategory(Intent.CATEGORY_OPENABLE); 
            intent.setType("*/*"); 
            webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.file_browser)), 1); 
		}
    }

}
