/*
 * On click, starts the system camera to write a photo into one fixed file under the app's external
 * files folder. This happens only while the album list has fewer than 10 entries and external
 * storage is mounted. The file path is stored on the album view with setCameraPath, so whatever
 * handles request code 50001 can read it back. If storage is not mounted, a dialog shows its
 * state; if the list is full, the limit view plays its animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener
  implements View.OnClickListener
{
  private AlbumHolder host;

  CameraCaptureClickListener(AlbumHolder holder)
  {
    this.host = holder;
  }

  @Override
  public final void onClick(View v)
  {
    // The raw list size is checked, not the adapter count, so a list of 10 entries (nine cells in
    // AlbumAdapter) already blocks capture.
    if (WeShopAlbumView.getPhotos(this.host.albumView).size() < 10)
    {
      String state = Environment.getExternalStorageState();
      if (state.equals(Environment.MEDIA_MOUNTED))
      {
        // The path is the external storage root plus Android/data/<package>/files/camera.jpg, so
        // every capture reuses and overwrites the same file.
        WeShopAlbumView.setCameraPath(this.host.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.host.albumView).getPackageName() + "/files/camera.jpg");
        File file = new File(WeShopAlbumView.getCameraPath(this.host.albumView));
        try
        {
          // Folders and an empty file are created only when the file is missing; an IOException is
          // only logged and the camera still starts.
          if (!file.exists())
          {
            file.getParentFile().mkdirs();
            file.createNewFile();
          }
        }
        catch (IOException e)
        {
          ApiClient.logError("ZhuiDebug", "Could not create file.", e);
        }
        ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.host.albumView));
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result comes back to this activity's onActivityResult with request code 50001.
        WeShopAlbumView.getActivity(this.host.albumView).startActivityForResult(intent, 50001);
      }
      else
      {
        // The message is the sdcardError string followed by the raw storage state, for example
        // "removed".
        new AlertDialog.Builder(WeShopAlbumView.getActivity(this.host.albumView)).setMessage(WeShopAlbumView.getActivity(this.host.albumView).getString(R.string.sdcardError) + state).setCancelable(true).create().show();
      }
    }
    else
    {
      WeShopAlbumView.getLimitView(this.host.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.host.albumView));
    }
  }
}
