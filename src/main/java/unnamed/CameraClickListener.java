/*
 * Starts the camera app to take a photo into a fixed file, after checking that external storage is
 * mounted. The result comes back to the action view's activity with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener
{
    private ActionView actionView;

    public CameraClickListener(ActionView actionView)
    {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View view)
    {
        String state;
        String path;
        Uri uri;
        Intent intent;
        state = Environment.getExternalStorageState();
        // Any other state is added to the error message, and no capture starts.
        if(!state.equals(Environment.MEDIA_MOUNTED))
        {
            (new AlertDialog.Builder(ActionView.getActivity(this.actionView))).setMessage((new StringBuilder(String.valueOf(ActionView.getActivity(this.actionView).getString(cn.ralrotra.client3451158.R.string.sdcardError)))).append(state).toString()).setCancelable(true).create().show();
        }
        else
        {
            // The path is <external storage>/Android/data/<package>/files/camera.jpg, so each
            // capture targets the same file.
            path = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))).append(File.separatorChar).append("Android/data/").append(ActionView.getActivity(this.actionView).getPackageName()).append("/files/").append("camera.jpg").toString();
            File f = new File(path);
            try
            {
                // The file and its folders are created only when missing. A creation failure is
                // logged, and the capture still starts with that uri.
                if(!f.exists())
                {
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                }
            }
            catch(IOException ioexception)
            {
                ApiClient.logError("ZhuiDebug", "Could not create file.", ioexception);
            }
            ApiClient.logDebug("ZhuiDebug", path);
            uri = Uri.fromFile(f);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT asks the camera app to write the full-size image to this uri instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
        }
    }
}
