/*
 * Hosts a swipeable image album inside BaseActivity's content area. onCreate swaps in an
 * AlbumLayout and routes touch dispatch to AlbumSwipeListener. The static getter and setter pairs
 * let those helper classes read and write the activity's private gallery, adapter, title view,
 * image paths and touch start coordinates. Each setter returns the value it stored, so a caller
 * can assign and use it in one expression.
 */
package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumSwipeListener;

public class AlbumActivity
  extends BaseActivity
{
  private AlbumAdapter adapter;
  private Gallery gallery;
  private String[] imagePaths;
  private TextView titleView;
  /**
   * Touch start coordinates, reachable by helpers only through getTouchStartX/Y and
   * setTouchStartX/Y.
   */
  private float touchStartX;
  private float touchStartY;

  public static float getTouchStartX(AlbumActivity activity)
  {
    return activity.touchStartX;
  }

  public static float setTouchStartX(AlbumActivity activity, float touchStartX)
  {
    activity.touchStartX = touchStartX;
    return touchStartX;
  }

  public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter)
  {
    activity.adapter = adapter;
    return adapter;
  }

  public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
  {
    activity.gallery = gallery;
    return gallery;
  }

  public static TextView setTitleView(AlbumActivity activity, TextView titleView)
  {
    activity.titleView = titleView;
    return titleView;
  }

  public static String[] setImagePaths(AlbumActivity activity, String[] imagePaths)
  {
    activity.imagePaths = imagePaths;
    return imagePaths;
  }

  public static float getTouchStartY(AlbumActivity activity)
  {
    return activity.touchStartY;
  }

  public static float setTouchStartY(AlbumActivity activity, float touchStartY)
  {
    activity.touchStartY = touchStartY;
    return touchStartY;
  }

  public static String[] getImagePaths(AlbumActivity activity)
  {
    return activity.imagePaths;
  }

  public static TextView getTitleView(AlbumActivity activity)
  {
    return activity.titleView;
  }

  public static Gallery getGallery(AlbumActivity activity)
  {
    return activity.gallery;
  }

  public static AlbumAdapter getAdapter(AlbumActivity activity)
  {
    return activity.adapter;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // A failure while building the layout or wiring the listener finishes the activity instead of
    // leaving a half-built screen.
    try
    {
      super.onCreate(savedInstanceState);
      // The base content is cleared first so the album layout is the only child of contentLayout.
      this.contentLayout.removeAllViews();
      this.contentLayout.addView(new AlbumLayout(this, this));
      // Touch dispatch for the content area goes to the album's swipe listener.
      this.contentLayout.setOndispatchTouchEvent(new AlbumSwipeListener(this));
    }
    catch (Exception e)
    {
      finish();
    }
  }
}
