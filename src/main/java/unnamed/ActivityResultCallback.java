/*
 * Receives activity results for an action view and either delivers them at once or parks them in
 * the view until its layout is built; LayoutBuildRunnable delivers a parked result once loading
 * ends. Results other than RESULT_OK are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3451158.view.ActionView;

public final class ActivityResultCallback implements ActivityResultListener
{
    private ActionView view;

    public ActivityResultCallback(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            // keep the result until the view has finished loading
            if(!ActionView.isLoaded(view))
            {
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, data);
                // Only one result is kept, so a second result before loading overwrites the first.
                ActionView.setHasPendingResult(view, true);
            } else
            {
                ActionView.setHasPendingResult(view, false);
                view.handleActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }
}
