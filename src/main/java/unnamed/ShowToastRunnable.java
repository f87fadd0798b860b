/*
 * Posted by ItemSelectedListener when the catalog response reports a failure. It shows the status
 * message as a long toast on the action view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.ActionView;

final class ShowToastRunnable
    implements Runnable
{

    private ItemSelectedListener listener;
    private String message;

    ShowToastRunnable(ItemSelectedListener listener, String message)
    {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), message, Toast.LENGTH_LONG).show();
    }
}
