/*
 * Editor-action listener for input fields that returns false for every action, so the framework's
 * default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.ActionView;

public final class InputFieldEditorActionListener implements TextView.OnEditorActionListener
{
    public InputFieldEditorActionListener(ActionView view)
    {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}
