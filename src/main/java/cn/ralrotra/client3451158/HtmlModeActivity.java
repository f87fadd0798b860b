/*
 * Hosts a web page view configured by a WebModeInfo from the intent. onCreate applies its
 * full-screen and orientation choices, inflates the html_mode layout, and starts a
 * PageLoadRunnable on a new thread with this activity. The static getters and setters give helper
 * classes access to private state such as the toolbar buttons, file callback and touch flags. The
 * back key steps through the web view's history before exiting. onActivityResult handles request
 * code 60234 and the file chooser. onResume and onPause drive the analytics session chosen by
 * analytics_type.
 */
package cn.ralrotra.client3451158;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.PageLoadRunnable;
import unnamed.PrefsHelper;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{
    /**
     * Read from the intent in onCreate and used without a null check there and in onResume, so the
     * starting intent must carry it.
     */
    public WebModeInfo webModeInfo;
    /**
     * Starts empty; onResume shows it after the app name in the parent's title.
     */
    public String currentUrl = "";
    public Handler handler = new Handler();
    public String pageTitle;
    public Stack history = new Stack();
    public WebView webView;
    public AdvInfo advInfo;
    public String sourceUrl;
    /**
     * Pending file-chooser callback, set through setFileCallback and answered at most once in
     * onActivityResult for request code 1.
     */
    private ValueCallback fileCallback;
    private LinearLayout rootLayout;
    private LinearLayout toolbar;
    private PrefsHelper prefsHelper;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView stopButton;
    private ImageView menuButton;
    private ImageView shareButton;
    private ImageView loadingIcon;
    /**
     * Static, so one latch with count 1 is shared by every instance through getLoadLatch; once
     * counted down it stays open for the life of the process.
     */
    private static CountDownLatch loadLatch = new CountDownLatch(1);
    private Stack downloads = new Stack();
    private List blocked = new ArrayList();
    private StringBuilder pageHtml = new StringBuilder();
    /**
     * Touch state flags, read and written by helper classes through isPressed/setPressed and
     * isDragged/setDragged.
     */
    private boolean pressed = false;
    private boolean dragged = false;
    /**
     * Only markReady sets this, always to true, whatever boolean it is passed.
     */
    private boolean ready = false;
    private int touchY;
    /**
     * Display height in pixels minus 70, fixed in onCreate; on an 800-pixel-tall screen it is 730.
     */
    private int contentHeight;

    /**
     * Created with the activity and handed out through getFadeOutTask.
     */
    private Runnable fadeOutTask = new FadeOutRunnable(this);

    /**
     * Like the setters below, stores the value and returns it so helper code can assign and use it
     * in one expression.
     */
    public static int setTouchY(HtmlModeActivity activity, int touchY) {
        activity.touchY=touchY;
        return activity.touchY;
    }

    public static int getTouchY(HtmlModeActivity activity){
        return activity.touchY;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity activity) {
        return activity.fileCallback;
    }

    public static ValueCallback setFileCallback(HtmlModeActivity activity, ValueCallback fileCallback) {
        activity.fileCallback = fileCallback;
        return activity.fileCallback;
    }
    public static LinearLayout getRootLayout(HtmlModeActivity activity) {
        return activity.rootLayout;
    }

    public static LinearLayout getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
        activity.toolbar = toolbar;
        return activity.toolbar;
    }

    public static PrefsHelper getPrefsHelper(HtmlModeActivity activity) {
        return activity.prefsHelper;
    }

    public static PrefsHelper setPrefsHelper(HtmlModeActivity activity, PrefsHelper prefsHelper) {
        activity.prefsHelper = prefsHelper;
        return activity.prefsHelper;
    }

    public static ImageView getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
        activity.backButton = backButton;
        return activity.backButton;
    }

    public static ImageView getForwardButton(HtmlModeActivity activity) {
        return activity.forwardButton;
    }

    public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
        activity.forwardButton = forwardButton;
        return activity.forwardButton;
    }

    public static ImageView getReloadButton(HtmlModeActivity activity) {
        return activity.reloadButton;
    }

    public static ImageView setReloadButton(HtmlModeActivity activity, ImageView reloadButton) {
        activity.reloadButton = reloadButton;
        return activity.reloadButton;
    }

    public static ImageView getStopButton(HtmlModeActivity activity) {
        return activity.stopButton;
    }

    public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
        activity.stopButton = stopButton;
        return activity.stopButton;
    }

    public static ImageView getMenuButton(HtmlModeActivity activity) {
        return activity.menuButton;
    }

    public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton) {
        activity.menuButton = menuButton;

        return activity.menuButton;
    }

    public static ImageView getShareButton(HtmlModeActivity activity) {
        return activity.shareButton;
    }

    public static ImageView setShareButton(HtmlModeActivity activity, ImageView shareButton) {
        activity.shareButton = shareButton;
        return activity.shareButton;
    }

    public static ImageView getLoadingIcon(HtmlModeActivity activity) {
        return activity.loadingIcon;
    }

    public static ImageView setLoadingIcon(HtmlModeActivity activity, ImageView loadingIcon) {
        activity.loadingIcon = loadingIcon;
        return activity.loadingIcon;
    }

    public static Runnable getFadeOutTask(HtmlModeActivity activity) {
        return activity.fadeOutTask;
    }

    public static CountDownLatch getLoadLatch() {
        return loadLatch;
    }

    public static boolean markReady(HtmlModeActivity activity, boolean ignored) {
        activity.ready = true;
        return activity.ready;
    }

    public static boolean isReady(HtmlModeActivity activity) {
        return activity.ready;
    }

    public static boolean isDragged(HtmlModeActivity activity) {
        return activity.dragged;
    }

    public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
        activity.dragged = dragged;
        return activity.dragged;
    }

    public static boolean isPressed(HtmlModeActivity activity) {
        return activity.pressed;
    }

    public static boolean setPressed(HtmlModeActivity activity, boolean pressed) {
        activity.pressed = pressed;
        return activity.pressed;
    }

    public static int getContentHeight(HtmlModeActivity activity) {
        return activity.contentHeight;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);

        // Only analytics type 2 is initialised here; type 1 only starts and stops sessions in
        // onResume and onPause.
        if (getString(R.string.analytics_type).equals("2")) {
            ApiClient.initAnalytics(this);
        }

        Intent intent = getIntent();
        this.webModeInfo = ((WebModeInfo) intent.getSerializableExtra("WebModeInfo"));

        this.advInfo = ((AdvInfo) intent.getSerializableExtra("advInfo"));
        this.contentHeight = (getResources().getDisplayMetrics().heightPixels - 70);

        // Window features must be requested before setContentView, so the full-screen choice comes
        // before the layout is inflated.
        if (this.webModeInfo.fullScreen == true) {

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            setTitle(R.string.html_mode_title);
        }

        // Landscape wins if both flags are set; with neither, the orientation is left to the
        // system.
        if (this.webModeInfo.landscape == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (this.webModeInfo.portrait == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.html_mode);

        this.rootLayout = ((LinearLayout) findViewById(R.id.html_cover));

        // The runnable gets this activity and runs on its own thread, so onCreate returns without
        // waiting for it.
        PageLoadRunnable pageInfoTask = new PageLoadRunnable(this);
        new Thread(pageInfoTask).start();
    }

    protected void onPause()
    {
        super.onPause();
        if (getString(R.string.analytics_type).equals("1"))
        {
            NdAnalytics.onStopSession(this);
        }
        else if (getString(R.string.analytics_type).equals("2"))
        {
            ApiClient.onAnalyticsPause(this);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onResume()
    {
        super.onResume();
        // An exception from analytics or the title update is swallowed, so it does not interrupt
        // resuming.
        try
        {
            if (getString(R.string.analytics_type).equals("1"))
            {
                NdAnalytics.onStartSession(this);
            }
            else if (getString(R.string.analytics_type).equals("2"))
            {
                ApiClient.onAnalyticsResume(this);
            }

            if (!this.webModeInfo.fullScreen) {

                // The title goes on the parent activity and is parsed as HTML, so markup in the
                // URL is interpreted rather than shown; without a parent the call throws and the
                // catch swallows it.
                getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + "-" + this.currentUrl));
            } else {

                requestWindowFeature(Window.FEATURE_NO_TITLE);

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        catch (Exception e) {
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first steps back in the web view history and consumes the key; with no history it
        // calls exitOnBack and returns false so default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                result = true;
            }
            else {
                MyApplication.instance.exitOnBack();
                result = false;
            }
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result codes for request 60234: 1 closes this page, 8 returns to main with RELOAD set, 7
        // returns to main with SINGLE_TOP added, 6 passes result 2 up and closes, 2 reloads the
        // page, and any other code is ignored.
        if (requestCode == 60234)
        {
            switch (resultCode)
            {
                case 1:
                    finish();
                    break;
                case 8:
                    Intent home = new Intent(this, main.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    home.putExtra("RELOAD", true);
                    startActivity(home);
                    break;
                case 7:
                    home = new Intent(this, main.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // SINGLE_TOP with CLEAR_TOP asks for an existing main to be kept and given
                    // this intent.
                    home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(home);
                    break;
                case 6:
                    setResult(2);
                    finish();
                    break;
                case 2:
                    this.webView.reload();
                    break;
                case 3:
            }

        }
        else if (requestCode == 1) {
            // result of the file chooser opened by the web view
            if (this.fileCallback != null) {
                // The callback always gets an answer: null when no intent came back or the result
                // code is not RESULT_OK. It is then cleared so it is answered at most once.
                Uri result = (intent == null) || (resultCode != RESULT_OK) ? null : intent.getData();
                this.fileCallback.onReceiveValue(result);
                this.fileCallback = null;
            }
        }
    }
}
