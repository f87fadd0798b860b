/*
 * Handles the result of the picture picker started with request code 60234 for the evaluation
 * view. When the result code is 50000, it stores the returned picture list on the view. It then
 * either shows the picture grid with a new adapter and starts uploads, or shows the placeholder
 * again. All state lives on the WeShopEvaluationView and is reached through its static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * 返回值监听器
 */
public final class ActivityResultHandler implements ActivityResultListener {
    /**
     * The evaluation view whose picture list, grid, adapter and input layout this handler updates.
     */
    private WeShopEvaluationView view;

    public ActivityResultHandler(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60234 is the request code PickPicClickListener passes to startActivityForResult; any
        // other request or result code leaves the view untouched.
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList picRefGroups = data.getParcelableArrayListExtra("SelectedPics");
            // A missing list leaves the previous picture list unchanged.
            if (picRefGroups != null) {
                WeShopEvaluationView.setSelectedPics(view, picRefGroups);
            }
            // The grid is shown only when the list holds more than one entry; with one or no
            // entries the placeholder comes back and the grid is hidden.
            if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
                WeShopEvaluationView.getPlaceholder(view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
                // A fresh adapter is built on every result, so the grid reflects the list just set
                // and not an older one.
                WeShopEvaluationView.setPicAdapter(view, new SelectedPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getInputLayout(view).getLayoutParams();
                // Places the text input below the grid so the newly visible grid does not overlap
                // it.
                params.addRule(RelativeLayout.BELOW, R.id.pic_grid);
                WeShopEvaluationView.getInputLayout(view).setLayoutParams(params);

                // Starts an upload for each picture not yet at 100. The uploads run on AsyncTask's
                // shared pool, so they run in parallel.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
                    // The loop stops one short of getCount(), so the adapter's last position never
                    // gets an upload task; the index given to PicUploadTask is the adapter
                    // position it works on.
                    if (WeShopEvaluationView.getPicAdapter(view).getPic(i).uploadProgress != 100) {
                        PicUploadTask t = new PicUploadTask(view, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            t.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            t.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getPlaceholder(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
            }
        }
    }
}
