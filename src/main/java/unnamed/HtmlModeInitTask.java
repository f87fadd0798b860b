/*
 * Sets up the HTML-mode activity's web screen. It clears the page title, takes the start URL from
 * webModeInfo and stores the toolbar and its buttons on the activity. It then configures the
 * WebView and loads that URL. When webModeInfo.showControls is true the buttons get click and
 * touch listeners; otherwise the stop button, toolbar and share button are hidden. Every listener
 * and client receives this task, so through owner they all reach the same activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.JavascriptInterface;
import cn.ralrotra.client3451158.R;

final class HtmlModeInitTask
  implements Runnable
{
  final HtmlModeSetup owner;

  HtmlModeInitTask(HtmlModeSetup owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.activity.pageTitle = "";
    // loadUrl at the end reads currentUrl, so it must be set here first.
    this.owner.activity.currentUrl = this.owner.activity.webModeInfo.url;
    HtmlModeActivity.setToolbar(this.owner.activity, (LinearLayout)this.owner.activity.findViewById(R.id.html_toolbar));
    HtmlModeActivity.setBackButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_back));
    HtmlModeActivity.setForwardButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_forward));
    HtmlModeActivity.setReloadButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.reply_icon));
    HtmlModeActivity.setStopButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_stop));
    HtmlModeActivity.setLoadingIcon(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_loading));
    HtmlModeActivity.setShareButton(this.owner.activity, (ImageView)this.owner.activity.findViewById(R.id.html_extra));
    HtmlModeActivity.getLoadingIcon(this.owner.activity).setVisibility(View.GONE);
    if (this.owner.activity.webModeInfo.showControls)
    {
      HtmlModeActivity.getBackButton(this.owner.activity).setOnClickListener(new HtmlModeBackListener(this));
      HtmlModeActivity.getForwardButton(this.owner.activity).setOnClickListener(new HtmlModeForwardListener(this));
      HtmlModeActivity.getReloadButton(this.owner.activity).setOnClickListener(new ReloadButtonListener(this));
      HtmlModeActivity.getStopButton(this.owner.activity).setOnClickListener(new StopButtonListener(this));
      HtmlModeActivity.getStopButton(this.owner.activity).setOnTouchListener(new HtmlModeTouchListener(this));
      // The toolbar gets its own touch handling, separate from the WebView's touch listener set
      // below.
      HtmlModeActivity.getToolbar(this.owner.activity).setOnTouchListener(new ControlsTouchListener(this));
    }
    else
    {
      // Only these three views are hidden; back, forward and reload keep their visibility but get
      // no listeners.
      HtmlModeActivity.getStopButton(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getToolbar(this.owner.activity).setVisibility(View.GONE);
      HtmlModeActivity.getShareButton(this.owner.activity).setVisibility(View.GONE);
    }
    // All settings below go through this field, so the WebView has to be stored first.
    this.owner.activity.webView = ((WebView)this.owner.activity.findViewById(R.id.html_web));
    this.owner.activity.webView.getSettings().setJavaScriptEnabled(true);
    this.owner.activity.webView.getSettings().setSaveFormData(false);
    this.owner.activity.webView.getSettings().setSavePassword(false);
    this.owner.activity.webView.getSettings().setSupportZoom(false);
    this.owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.owner.activity.webView.requestFocus(View.FOCUS_DOWN);
    this.owner.activity.webView.getSettings().setDatabaseEnabled(true);
    this.owner.activity.webView.getSettings().setDomStorageEnabled(true);
    this.owner.activity.webView.setWebChromeClient(new HtmlModeChromeClient(this, new WebChromeClient()));
    this.owner.activity.webView.setOnTouchListener(new ControlsVisibilityTouchListener(this));
    this.owner.activity.webView.setDownloadListener(new HtmlModeDownloadListener(this));
    this.owner.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.owner.activity.webView.getSettings().setUseWideViewPort(true);
    this.owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Exposes a JavascriptInterface bound to the activity to page scripts as a global object under
    // the given name.
    this.owner.activity.webView.addJavascriptInterface(new JavascriptInterface(this.owner.activity), "zhuievent");
    this.owner.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
    // Stops the WebView from fetching images over the network until this flag is cleared.
    this.owner.activity.webView.getSettings().setBlockNetworkImage(true);
    // Loading comes last so every setting, client and listener above applies to the first page.
    this.owner.activity.webView.loadUrl(this.owner.activity.currentUrl);
    ApiClient.logDebug("ZhuiDebug", this.owner.activity.currentUrl);
  }
}
