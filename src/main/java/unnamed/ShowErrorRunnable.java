/*
 * Posted by ItemSelectedListener when the catalog fetch throws. It shows the exception's message
 * as a long toast on the action view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.ActionView;

final class ShowErrorRunnable
    implements Runnable
{

    private ItemSelectedListener listener;
    private Exception error;

    ShowErrorRunnable(ItemSelectedListener listener, Exception error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
