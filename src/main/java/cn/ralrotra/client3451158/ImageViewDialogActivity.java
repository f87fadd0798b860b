/*
 * Shows one image in a dialog-styled screen. onCreate reads the SourceID extra and builds an image
 * URL sized to four fifths of the display with ApiClient.buildImageUrl. ImageLoader then fills the
 * image view, given a placeholder bitmap made from the image_placeholder drawable. The close
 * button uses ImageViewDialogClickListener, and a touch the activity itself receives finishes it.
 * onResume and onPause drive the analytics session chosen by analytics_type.
 */
package cn.ralrotra.client3451158;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

public class ImageViewDialogActivity
  extends Activity
{
  private String sourceId;
  private ImageLoader imageLoader;
  private Bitmap placeholderBitmap;
  private ImageView imageView;
  private ImageButton closeButton;
  private int imageWidth;
  private int imageHeight;

  public static String getSourceId(ImageViewDialogActivity activity)
  {
    return activity.sourceId;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);

    if (getString(R.string.analytics_type).equals("2"))
    {
      ApiClient.initAnalytics(this);
    }

    setContentView(R.layout.image_view_dialog);
    this.imageLoader = new ImageLoader(this);
    // The drawable passes through DensityUtils to become the Bitmap that loadImage takes as
    // placeholder.
    this.placeholderBitmap = DensityUtils.toBitmap(DensityUtils.fromDrawable(getResources().getDrawable(R.drawable.image_placeholder)));

    Intent intent = getIntent();
    this.sourceId = intent.getStringExtra("SourceID");
    this.imageView = ((ImageView)findViewById(R.id.image_dialog_image));
    this.closeButton = ((ImageButton)findViewById(R.id.image_dialog_close));
    // image takes four fifths of the screen
    this.imageWidth = (getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
    // Multiplying before dividing, a 480 by 800 display gives 384 by 640; the same sizes go into
    // the URL and into loadImage.
    this.imageHeight = (getWindowManager().getDefaultDisplay().getHeight() * 4 / 5);
    this.imageLoader.loadImage(this, ApiClient.buildImageUrl(this, this.sourceId, this.imageWidth, this.imageHeight), this.imageView, this.placeholderBitmap, this.imageWidth, this.imageHeight, null, 0);

    this.closeButton.setOnClickListener(new ImageViewDialogClickListener(this));
  }

  protected void onResume()
  {
    super.onResume();
    if (getString(R.string.analytics_type).equals("1"))
    {
      NdAnalytics.onStartSession(this);
    }
    else if (getString(R.string.analytics_type).equals("2"))
    {
      ApiClient.onAnalyticsResume(this);
    }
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

  public boolean onTouchEvent(MotionEvent event)
  {
    // Activity.onTouchEvent only sees touches no view consumed, so such a tap closes the screen;
    // finish runs before the superclass call.
    finish();
    return super.onTouchEvent(event);
  }
}
