/*
 * Editor-action listener that handles nothing: it returns false for every action, leaving the
 * default behaviour to the framework.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.ActionView;

public final class EditFieldEditorActionListener implements TextView.OnEditorActionListener
{
    public EditFieldEditorActionListener(ActionView view)
    {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}
