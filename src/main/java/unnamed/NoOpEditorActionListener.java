/*
 * Editor-action listener that consumes nothing: it returns false for every action, so default
 * input-method handling goes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.ActionView;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener
{
    public NoOpEditorActionListener(ActionView view)
    {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}
